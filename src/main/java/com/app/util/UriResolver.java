/*
 * Resolves a reference string against a base URI and returns an absolute URI string, using static
 * helpers and no shared state. resolve trims the spec and detects a leading scheme, accepting just
 * two MethodPool-supplied prefixes. It then either takes host, port and path from base or parses
 * an authority out of the spec. The path is held as a list of segments in which an empty last
 * element marks a trailing slash; splitPath seeds it from base, and appendPath, appendSegment and
 * trimLastSegment merge the spec's path into it. The query is split by parseQuery and re-joined
 * after the path, while scheme names, prefixes and separator sets come from MethodPool accessors.
 */
package com.app.util;

import com.beingyi.encrypt.MethodPool;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 统一资源定位解析类
public class UriResolver {
    /**
     * Scans [offset, limit) for target and returns limit rather than -1 when it is absent, so the
     * result can serve directly as an end index; for example, a query with no '#' runs to limit.
     */
    private static int indexOfChar(String value, int offset, int limit, char target) {
        int i = offset;
        while (i < limit) {
            if (value.charAt(i) == target) {
                return i;
            }
            i++;
        }
        return limit;
    }

    public static String resolve(URI base, String spec) {
        int pos;
        int limit;
        int colon;
        String scheme;
        String host;
        int port;
        String baseScheme = base.getScheme();
        // Starts as one empty segment, which stands for the root path when the spec supplies its
        // own authority.
        List<String> pathSegments = new ArrayList<>();
        pathSegments.add("");
        int length = spec.length();
        int j = 0;
        // pos and limit bracket spec with leading and trailing space, tab, newline, carriage
        // return and form feed removed; all later scans stay inside them.
        pos = skipWhitespace(spec, 0, length);
        limit = trimEnd(spec, pos, spec.length());
        // colon is the index of the ':' that ends a leading scheme, or -1 when spec has none and
        // must be resolved relative to base.
        colon = scanScheme(spec, pos, limit);
        if (colon != -1) {
            String prefix;
            // The first six (then five) characters at pos are matched without regard to case; pos
            // then advances by the length of the chosen prefix, so the scheme text is not read
            // again as authority or path.
            if (spec.regionMatches(true, pos, MethodPool.MAhvWˏⁱˊʻʿﾞˉᴵʻʻـˉـᐧWaweE(), 0, 6)) {
                scheme = MethodPool.PsyIcˉᵢᵢˉˑˈﾞיˆʼˈˑⁱˑⁱySias();
                prefix = MethodPool.HpBLSˉʽʼﹶʼˉﹶʾⁱﾞᵔʽʿﹳˉˆﹶbkxWt();
            } else if (spec.regionMatches(true, pos, MethodPool.VGfBLˎˎﹶˆﾞʾـﹳJTjbr(), 0, 5)) {
                scheme = MethodPool.dkJdpʻˆˉˎˊᴵᴵٴʽᵢʽˋFYKfs();
                prefix = MethodPool.xmVMgˉˑˋʿᴵᵎʻᵢˏיˑˊQhhTl();
            } else {
                throw new IllegalArgumentException(MethodPool.ChpBLˆٴˆˊˎʽٴˊʾʾXESQu() + spec.substring(0, colon)
                        + MethodPool.QgbHPᐧˆˈـﾞﾞᵢˏʽʾʽﾞʾˏepdmo());
            }
            pos += prefix.length();
        } else if (baseScheme == null) {
            throw new IllegalArgumentException(MethodPool.EuQbJʽʻʼᵎⁱˑʾˑיˊGhjvr());
        } else {
            scheme = baseScheme;
        }
        // Counts '/' and '\\' alike.
        int countLeadingSlashes = countLeadingSlashes(spec, pos, limit);
        // Fewer than two leading slashes plus the same scheme as base means no authority is given,
        // so host, port and path come from base; a missing base port (-1) becomes the scheme
        // default.
        if (countLeadingSlashes < 2 && scheme.equals(baseScheme)) {
            host = base.getHost();
            int basePort = base.getPort();
            port = basePort == -1 ? defaultPort(scheme) : basePort;
            pathSegments.clear();
            pathSegments.addAll(splitPath(base.toString(), baseScheme));
        } else {
            // Each '@' reached before a stopping character moves authorityStart past it, so text
            // up to the last '@' never becomes part of host.
            int authorityStart = pos + countLeadingSlashes;
            while (true) {
                pos = indexOfAny(spec, authorityStart, limit, MethodPool.FyXrNˑᴵʿʾᵎˎˉʼﹶʽˈᵎˋʾᐧˎʾـPYMZq());
                int nextMarker;
                if (pos != limit) {
                    nextMarker = spec.charAt(pos);
                } else {
                    nextMarker = -1;
                }
                if (nextMarker == -1 || nextMarker == '#' || nextMarker == '/' || nextMarker == '\\'
                        || nextMarker == '?') {
                    break;
                }
                if (nextMarker == '@') {
                    pos++;
                    authorityStart = pos;
                }
            }
            int findColon = findColon(spec, authorityStart, pos);
            // A port is parsed only when at least one character follows the colon: for "h:8080",
            // authorityStart 0, pos 6 and colon 1 give 2 < 6, so the port is 8080; "h:" gives 2 <
            // 2, so host "h" gets the default port.
            if (findColon + 1 < pos) {
                host = sliceString(spec, authorityStart, findColon);
                // parsePort yields -1 for non-numeric text or values outside 1..65535, and that is
                // turned into an exception here.
                port = parsePort(spec, findColon + 1, pos);
                if (port == -1) {
                    throw new IllegalArgumentException(MethodPool.mSfCiיˋᵢˑˊᵎʼᵢˏʼᵢﾞʽᵔSgseV()
                            + spec.substring(findColon + 1, pos) + "\"");
                }
            } else {
                host = sliceString(spec, authorityStart, findColon);
                port = defaultPort(scheme);
            }
            if (host == null) {
                throw new IllegalArgumentException(MethodPool.lEcjjˏʼʻᵎˆᵔﹶˏgjkQa()
                        + spec.substring(authorityStart, findColon) + "\"");
            }
        }
        int pathEnd = indexOfAny(spec, pos, limit, MethodPool.FgfVpˆᵔᐧˈˉﾞᐧᐧᐧˊᵢˎʾˉـᵎˉᐧkmYSc());
        // Either merges the spec's path into the base segments or replaces them, depending on
        // whether it starts with a slash.
        appendPath(pathSegments, spec, pos, pathEnd);
        String query = null;
        // A query exists only when the path stops at '?'; it ends at '#' or limit, and nothing
        // past the query's end is copied into the result.
        if (pathEnd < limit && spec.charAt(pathEnd) == '?') {
            query = substring(spec, pathEnd + 1, indexOfChar(spec, pathEnd, limit, '#'));
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(scheme);
        stringBuffer.append(MethodPool.ouqIuˏᴵˏˆⁱᵔʾʿˋˎʼᵢʾʼˎⁱAtSfy());
        stringBuffer.append(host);
        // The port is written unless it is 80 with one MethodPool-supplied scheme name or 443 with
        // another.
        if ((port != 80 || !scheme.equals(MethodPool.dULeeᵢˆᵔٴᴵᵔⁱˈٴˊٴᵢˑʻgzBNh()))
                && (port != 443 || !scheme.equals(MethodPool.hDCvxˈﾞـˏˆˆˑˆٴʽـʾʾיᐧˑxpDKo()))) {
            stringBuffer.append(':');
            stringBuffer.append(port);
        }
        if (pathSegments != null) {
            // Each segment is preceded by '/', so a trailing empty segment yields a trailing slash
            // and a list holding one empty segment yields just "/".
            for (String segment : pathSegments) {
                stringBuffer.append('/');
                stringBuffer.append(segment);
            }
        }
        if (query == null) {
            return stringBuffer.toString();
        }
        // The parsed query alternates names and values; j tracks which one comes next
        for (String part : parseQuery(query)) {
            // For example, parts [a, 1, b, null] give "?a=1&b"; a null value leaves out the '='
            // entirely.
            if (j == 0) {
                stringBuffer.append('?');
                stringBuffer.append(part);
                j = 1;
            } else if (j == 1) {
                if (part != null) {
                    stringBuffer.append('=');
                    stringBuffer.append(part);
                }
                j = 2;
            } else if (j == 2) {
                stringBuffer.append('&');
                stringBuffer.append(part);
                j = 1;
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Splits on '&' into alternating name and value entries, with the value null when a pair has
     * no '='. The loop runs while offset <= length, so an empty query yields ["", null] and "a=1&"
     * yields [a, 1, "", null], which resolve rebuilds as "?a=1&".
     */
    static List<String> parseQuery(String str) {
        List<String> result = new ArrayList<>();
        int offset = 0;
        while (offset <= str.length()) {
            int and = str.indexOf('&', offset);
            if (and == -1) {
                and = str.length();
            }
            int equal = str.indexOf('=', offset);
            // An '=' beyond the next '&' belongs to a later pair, so this pair has no value.
            if (equal == -1 || equal > and) {
                result.add(str.substring(offset, and));
                result.add(null);
            } else {
                result.add(str.substring(offset, equal));
                result.add(str.substring(equal + 1, and));
            }
            offset = and + 1;
        }
        return result;
    }

    private static List<String> splitPath(String base, String scheme) {
        // Searching from the scheme length plus three skips the scheme, its ':' and the next two
        // characters, so the authority's leading slashes are not taken as the start of the path.
        int pathStart = base.indexOf('/', scheme.length() + 3);
        // A base without a path splits as the root path "/".
        if (pathStart == -1) {
            return Collections.singletonList("");
        }
        int pathEnd = indexOfAny(base, pathStart, base.length(), MethodPool.VJfRSˆˑᵔˏˎˆᵎᵢˈﾞʾﹳˆﹶTJAfo());
        List<String> segments = new ArrayList<>();
        int offset = pathStart;
        while (offset < pathEnd) {
            offset++;
            int divider = indexOfChar(base, offset, pathEnd, '/');
            segments.add(base.substring(offset, divider));
            offset = divider;
        }
        return segments;
    }

    /**
     * Drops the last real segment and keeps an empty one at the end: [a, b, ""] becomes [a, ""],
     * [a, b] becomes [a, ""], and [""] stays [""], so the list is never left empty.
     */
    private static void trimLastSegment(List<String> segments) {
        if (!segments.remove(segments.size() - 1).isEmpty() || segments.isEmpty()) {
            segments.add("");
            return;
        }
        segments.set(segments.size() - 1, "");
    }

    private static void appendPath(List<String> segments, String spec, int pos, int limit) {
        if (pos == limit) {
            return;
        }
        char ch = spec.charAt(pos);
        // A leading slash or backslash makes the path absolute and discards the base segments;
        // otherwise the last base segment is blanked so the new text takes its place, e.g. [a, b]
        // plus "c" gives [a, c].
        if (ch == '/' || ch == '\\') {
            segments.clear();
            segments.add("");
            pos++;
        } else {
            segments.set(segments.size() - 1, "");
        }
        int childStart = pos;
        while (childStart < limit) {
            // pos is the next separator from the MethodPool set, or limit; when one was found, the
            // segment is followed by an empty one, marking a trailing slash.
            pos = indexOfAny(spec, childStart, limit, MethodPool.gvEUtˑˑᴵـᴵˉˋיᐧˈʿיˑᵢﹶᴵˊٴˉˏejRXF());
            boolean appendTrailingSlash = pos < limit;
            appendSegment(segments, spec, childStart, pos, appendTrailingSlash, true);
            childStart = pos;
            if (appendTrailingSlash) {
                childStart++;
            }
        }
    }

    /**
     * Segments matching isCurrentDir are dropped and those matching isParentDir remove the
     * previous segment; any other segment fills an empty last slot or is appended after it.
     */
    private static void appendSegment(List<String> segments, String spec, int start, int end, boolean appendTrailingSlash, boolean unused) {
        String it = substring(spec, start, end);
        if (isCurrentDir(it)) {
            return;
        }
        if (isParentDir(it)) {
            trimLastSegment(segments);
            return;
        }
        if (segments.get(segments.size() - 1).isEmpty()) {
            segments.set(segments.size() - 1, it);
        } else {
            segments.add(it);
        }
        if (appendTrailingSlash) {
            segments.add("");
        }
    }

    static String substring(String value, int offset, int limit) {
        return value.substring(offset, limit);
    }

    /**
     * Like indexOfChar, but stops at any character contained in targets.
     */
    private static int indexOfAny(String value, int off, int limit, String targets) {
        int i = off;
        while (i < limit) {
            if (targets.indexOf(value.charAt(i)) != -1) {
                return i;
            }
            i++;
        }
        return limit;
    }

    /**
     * Gives 80 or 443 for the two MethodPool-supplied scheme names and -1 for any other.
     */
    private static int defaultPort(String scheme) {
        if (scheme.equals(MethodPool.iflcLˋˆᵔʽʻⁱⁱˉﾞʼˉˋʻˋٴﹶbzgRs())) {
            return 80;
        }
        if (scheme.equals(MethodPool.pnquiᵔʾˋˉᴵⁱʻיˉˈˑʿˉʼᐧʾˊʿᴵᴵeXUKu())) {
            return 443;
        }
        return -1;
    }

    private static int skipWhitespace(String spec, int pos, int limit) {
        int cursor = pos;
        while (cursor < limit) {
            char ch = spec.charAt(cursor);
            if (ch != ' ' && ch != '\f' && ch != '\n' && ch != '\r' && ch != '\t') {
                return cursor;
            }
            cursor++;
        }
        return limit;
    }

    /**
     * Returns the exclusive end after the last non-whitespace character, or pos when the range is
     * all whitespace.
     */
    private static int trimEnd(String spec, int pos, int limit) {
        int cursor = limit - 1;
        while (cursor >= pos) {
            char ch = spec.charAt(cursor);
            if (ch != ' ' && ch != '\f' && ch != '\n' && ch != '\r' && ch != '\t') {
                return cursor + 1;
            }
            cursor--;
        }
        return pos;
    }

    private static boolean isCurrentDir(String segment) {
        return segment.equals(MethodPool.eIHyGˆˑᵎˈˏﹶʾˊˉᵔᵢˋˎˎייʿˏᴵᵔˏᴵﹳʼXGNSt())
                || segment.equalsIgnoreCase(MethodPool.aSmczʿʻʽᵎˋˈˏˆˆˉﹶʻˋʾtKQnK());
    }

    /**
     * Returns the colon index when the range starts with a letter, continues with letters, digits,
     * '+', '-' or '.', and then reaches ':'; "ab:x" gives 2, while "1a:" and "a/b:" give -1.
     */
    private static int scanScheme(String spec, int pos, int limit) {
        if (limit - pos < 2) {
            return -1;
        }
        char firstChar = spec.charAt(pos);
        if ((firstChar < 'a' || firstChar > 'z') && (firstChar < 'A' || firstChar > 'Z')) {
            return -1;
        }
        int index = pos;
        while (++index < limit) {
            char ch = spec.charAt(index);
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
                    || ch == '+' || ch == '-' || ch == '.') {
                continue;
            }
            if (ch == ':') {
                return index;
            }
            break;
        }
        return -1;
    }

    private static boolean isParentDir(String segment) {
        return segment.equals(MethodPool.ZToXrᵎˆʻﹶـʾﾞʽˑʻʿיʿᴵMBgsm())
                || segment.equalsIgnoreCase(MethodPool.UOAeKˉٴᵔˋٴˈﹶʿˏᵢxPfgH())
                || segment.equalsIgnoreCase(MethodPool.KHdjeᵎʻˊˏˋﾞٴˋʻᵔˋʼᐧᴵʼᐧﾞיugEDi())
                || segment.equalsIgnoreCase(MethodPool.KuwkBˆᴵٴᵢˎʻⁱʻʼʾʻᵢʻʽˋٴˋᵔJsUxk());
    }

    private static int countLeadingSlashes(String url, int offset, int limit) {
        int bump = offset;
        while (bump < limit) {
            char ch = url.charAt(bump);
            if (ch != '\\' && ch != '/') {
                return bump - offset;
            }
            bump++;
        }
        return bump - offset;
    }

    /**
     * Skips any bracketed run, so colons inside brackets are not taken as the port separator:
     * "[1:2]:80" scans to ']' and returns 5. Returns limit when there is no colon.
     */
    private static int findColon(String spec, int pos, int limit) {
        int cursor = pos;
        while (cursor < limit) {
            char ch = spec.charAt(cursor);
            if (ch != ':') {
                if (ch == '[') {
                    do {
                        cursor++;
                        if (cursor >= limit) {
                            break;
                        }
                    } while (spec.charAt(cursor) != ']');
                }
            } else {
                return cursor;
            }
            cursor++;
        }
        return limit;
    }

    private static String sliceString(String spec, int pos, int end) {
        return spec.substring(pos, end);
    }

    /**
     * "8080" gives 8080, while "0", "70000" and "x" all give -1.
     */
    private static int parsePort(String portPart, int beginIndex, int endIndex) {
        try {
            int port = Integer.parseInt(portPart.substring(beginIndex, endIndex));
            if (port > 0 && port <= 65535) {
                return port;
            }
            return -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
