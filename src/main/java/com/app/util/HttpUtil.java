/*
 * Downloads files and fetches text over HttpURLConnection, keeping cookies in one lazily built,
 * class-wide CookieManager that the public entry points share. Most request paths run
 * openConnection, then optional headers and cookies, then writeFormBody or writeEncodedFormBody,
 * which set up TLS, turn off automatic redirects, send an optional form body and connect.
 * Redirects are then followed by hand for up to nine hops, carrying stored cookies on each hop.
 * Downloads stream into a randomly named temporary file and rename it over the target only after
 * the copy ends. Failures are printed and reported as -1 or null instead of being thrown.
 */
package com.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.beingyi.encrypt.MethodPool;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

public class HttpUtil {

	/**
	 * Shared by every request path; stays null until getCookieManager first runs, and getCookies2
	 * can set it back to null, which drops all stored cookies so the next use starts with an empty
	 * store.
	 */
	static private CookieManager cookieManager;

	/**
	 * Returns 0 after a full download, 1 when the target exists, overwrite is false and the server
	 * length equals the local length, and -1 on any failure. No cookies, extra headers or manual
	 * redirect handling are applied here.
	 */
	public static int downloadFile(String url, String dest, boolean overwrite) {
		FileUtils.preparePath(dest, false);
		File file = new File(dest);
		// The temporary name joins the parent path, a random long and two MethodPool pieces, so
		// the target is never touched until the copy has finished.
		File tempFile = new File(file.getParent() + MethodPool.FbldZᴵˎʽᵎٴˎʻʻˏᐧmNxYp() +
				new Random().nextLong() + MethodPool.RoLwgᐧˑﹳˑᵔʻᵎⁱﹶˉﹳˈᴵᵎaAUmQ());
		FileOutputStream fileOutputStream = null;
		InputStream inputStream = null;
		boolean success = false;
		URLConnection connection;

		try {
			connection = new URL(url).openConnection();

			//https
			if (connection instanceof HttpsURLConnection) {
				applyDefaultTls((HttpsURLConnection) connection);
			}

			// getContentLength is -1 when the server sends no length, and a file length is never
			// negative, so an unknown length never takes this early return.
			if (file.exists() && !overwrite && (connection.getContentLength() == file.length())) {
				//File already exists with the same length
				return 1;
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
			connection = null;
		} catch (IOException e) {
			e.printStackTrace();
			connection = null;
		}
		// Both catch blocks null the connection so that a bad URL and an I/O error end up at the
		// same -1 return.
		if (connection == null) {
			return -1;
		}
		try {
			inputStream = connection.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
		try {
			tempFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
		try {
			byte buffer[] = new byte[1024];
			// write the inputStream to a FileOutputStream
			fileOutputStream = new FileOutputStream(tempFile);
			int n = 0;
			while ((n = inputStream.read(buffer)) != -1) {
				fileOutputStream.write(buffer, 0, n);
			}
			success = true;
		} catch (IOException e) {
			// A failed copy removes the partial temporary file and leaves success false, which
			// leads to -1 below.
			e.printStackTrace();
			try {
				tempFile.delete();
			} catch (Exception e2) {
				e.printStackTrace();
			}
		} finally {
			try {
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The old target is deleted before the rename, so it is replaced only once the new content
		// is complete on disk.
		if (success) {
			if (file.exists()) {
				file.delete();
			}
			try {
				tempFile.renameTo(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		} else {
			return -1;
		}
	}

	/**
	 * Returns the same codes as downloadFile: 0 on success, 1 when onlyIfNewer skips the file, and
	 * -1 otherwise. The headers string is split on a MethodPool separator; each piece is cut at
	 * its first '=' and both sides are trimmed, so "a = b=c" sets header "a" to "b=c", and pieces
	 * with no '=' are ignored.
	 */
	public static int downloadFileWithHeaders(String url, String loc, boolean onlyIfNewer,
											  String postdata, String encoding, String cookies,
											  boolean doDefaultCookies,
											  String headers) {
		FileUtils.preparePath(loc, false);
		File file = new File(loc);
		File tempFile = new File(file.getParent() + MethodPool.RvpSvˆˏˎﹶיʼʼˉʿᵎˊˊˆˋʿJbDbG() +
				new Random().nextLong() + MethodPool.JtZgCˆʻˎᴵˑיـʾٴʼʽᵔˎˎˈʽᐧــʻkBdyq());

		URL nextURL = null;
		InputStream is = null;

		try {
			nextURL = new URL(encodeUrl(url));

			HttpURLConnection conn = openConnection(nextURL);

			if (headers != null) {
				String headerlines[] = headers.split(MethodPool.JBbuhᵢʻﹶʼˋˈٴˎʻˉˉـﹳˎᵔᴵʼʽʽʼʻʽPBCOn());
				for (String headerline : headerlines) {
					int i = headerline.indexOf('=');
					if (i != -1) {
						conn.setRequestProperty(headerline.substring(0, i).trim(), headerline.substring(i + 1).trim());
					}
				}
			}

			// An explicit cookies string wins; stored cookies are applied only when cookies is
			// null and doDefaultCookies is true.
			if (cookies != null) {
				conn.setRequestProperty(MethodPool.jSySRᵔʽـᐧـˏˆʽʻᵢᵔˈﹶᵢיˎיˈdenUp(), cookies);
			} else if (doDefaultCookies) {
				applyCookies(conn, nextURL.toURI());
			}

			// This must run before getResponseCode, because it sends the body and opens the
			// connection.
			writeFormBody(conn, postdata, encoding);

			int responseCode = conn.getResponseCode();

			//Handle redirects
			for (int i = 0; responseCode >= 300 && responseCode < 400 && (i <= 8); responseCode = conn.getResponseCode(), i++) {
				getCookieManager().put(nextURL.toURI(), conn.getHeaderFields());

				String redirectTarget = conn.getHeaderField(MethodPool.VGarwˋﾞʻʾʽـﹳˊʾⁱﾞᵔﹳˋʽﹶˆʼˎgueGK());
				if (redirectTarget == null) {
					break;
				}

				nextURL = new URL(encodeUrl(UriResolver.resolve(nextURL.toURI(), redirectTarget)));
				conn.disconnect();

				conn = openConnection(nextURL);
				applyCookies(conn, nextURL.toURI());
				writeFormBody(conn, null, encoding);
			}

			// Only 200 counts as success; any other final code, including other 2xx codes, returns
			// -1.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				// Set persistent cookies
				if (doDefaultCookies) {
					getCookieManager().put(nextURL.toURI(), conn.getHeaderFields());
				}

				is = conn.getInputStream();

				// Only if newer: skip if the server sent the same length as the current file
				if (file.exists() && onlyIfNewer && conn.getContentLength() == file.length()) {
					if (is != null) {
						is.close();
					}
					return 1;
				}

				tempFile.createNewFile();

				byte buffer[] = new byte[1024];
				// write the inputStream to a FileOutputStream
				try (OutputStream outputStream = new FileOutputStream(tempFile)) {
					int length = 0;
					while ((length = is.read(buffer)) != -1) {
						outputStream.write(buffer, 0, length);
					}
				}

				// Delete old file
				if (file.exists()) {
					file.delete();
				}

				// Rename new file
				tempFile.renameTo(file);

				is.close();
				return 0;

			} else {
				// Server returned HTTP error code.
				return -1;
			}

		} catch (Exception e) {
			e.printStackTrace();
			try {
				tempFile.delete();
				if (is != null) is.close();
			} catch (Exception e2) {
				e.printStackTrace();
			}
		}

		return -1;
	}
	
	/**
	 * With a null context it returns a bare intent with one MethodPool action. Otherwise it tries
	 * the package names in a MethodPool list in order and uses the first launch intent found, with
	 * its own action and category. If none is found, it builds a plain intent with a third action.
	 * Every branch sets the data from FileUris.parseUri.
	 */
	static public Intent createAppIntent(Context context, String url) {
		Intent intent = null;
		if (context == null) {
			intent = new Intent();
			intent.setAction(MethodPool.StXViˏˈᐧˊᵎיـˋʻﾞˈﹶᴵˑᵎˑﹶᵢᵎʻﹶLyxmz());
			intent.setData(FileUris.parseUri(context, url));
			return intent;
		}

		String packages[] = MethodPool.txGdEˆʾٴˏˎʽʼʽᴵـˋElUeX().split(MethodPool.WfCLjיᵢˎـˋʻʽˎʿٴᐧـrIopC());
		PackageManager pm = context.getPackageManager();
		for (String p : packages) {
			intent = pm.getLaunchIntentForPackage(p);
			if (intent != null) {
				break;
			}
		}

		if (intent != null) {
			intent.setAction(MethodPool.stPYGᵔᴵˋˊʿᵎʿʿˉיᐧˎGgOwJ());
			intent.addCategory(MethodPool.lytzPˎיﹳˋﹶˑᴵˑˋˑﹳˏᐧـˋᴵˈˈˊˉEOgvv());
		} else {
			intent = new Intent();
			intent.setAction(MethodPool.IqZIVᴵיʽˉٴˉˉˑʼˋᵢˏᵢﹳˊʿhSxXW());
		}
		intent.setData(FileUris.parseUri(context, url));

		return intent;
    }
    
	/**
	 * Two special url values, both from MethodPool, are checked first. One returns every stored
	 * cookie as name, separator, value and terminator joined together; the other drops the cookie
	 * manager and returns null. Any other url returns only the cookies that cookieGoesTo matches
	 * to its host; an empty store gives "" and a parse failure or a missing host gives null.
	 */
	static public String getCookies2(String url) {
        if (url == null) {
            return null;
        }
		if (url.equals(MethodPool.MGZwGˆˏᴵˎᴵˋˋˑיᴵˎˈٴˎⁱʽᵢNAUwf())) {
			CookieManager cm = getCookieManager();
			CookieStore cookieStore = cm.getCookieStore();
			String cookies = "";
			for (HttpCookie ck : cookieStore.getCookies()) {
				cookies += ck.getName() + MethodPool.VjdGjʿٴˑˆˎˑʽٴᴵˎˑᵔˉـᐧיSznOQ() + ck.getValue() + MethodPool.dPJdDʾʻˏˆﹳـˊʽʿﹳᴵـˉˑEeLfl();
			}
			return cookies;
		} else if (url.equals(MethodPool.gljhTˊˊʻיٴᵢٴﹳᵎˈˊˈⁱᐧﹶﹶˋˆʽʾzrigs())) {
            cookieManager = null;
            return null;
        } else {
		
			try {
				URI uri = new URI(url);
				CookieManager cm = getCookieManager();
				CookieStore cookieStore = cm.getCookieStore();
				String cookies = "";
				String us = uri.getHost().toLowerCase();
				for (HttpCookie ck : cookieStore.getCookies()) {
					// Same match rule as applyCookies: a cookie that does not match the host is
					// skipped.
					if (!cookieGoesTo(ck, us, uri, MethodPool.nUHcqʿˋʿʿﹳᵢʿﹳⁱᵎᵢʾˑʿˑᵔUomxf())) {
						continue;
					}
					cookies += ck.getName() + MethodPool.CDYzBˊﹶﹳᵎᵔʻᵢʾʻʾˈˎʾʾeZWgD() + ck.getValue() + MethodPool.kITSbˎˑᐧʻˈʾˊᵔﾞʻʼٴﾞᐧaaeSJ();
				}
				return cookies;
			} catch (Exception e1) {
				e1.printStackTrace();
				return null;
			}
		}
	}
	/**
	 * A null encoding falls back to a MethodPool default. No timeouts are set and no cookies are
	 * sent at first, but readResponse still stores and resends cookies on redirect hops.
	 */
	static public String fetchString(String url, String post, String encoding) {
		if(encoding==null) {
			encoding=MethodPool.iVyJKʾᴵⁱˏˆˊˎᴵـᐧʾʻיˉʾᴵᵎـˈˆʽᵢᵎˋBAzZa();
		}

		try {

			URL nextURL = new URL(encodeUrl(url));
			HttpURLConnection conn = openConnection(nextURL);

			return readResponse(nextURL, conn, post, encoding, false, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Sets 20-second connect and read timeouts and one optional header under a MethodPool name;
	 * the encoding is passed on as given.
	 */
	static public String fetchStringWithHeader(String url, String post, String encoding, String headerValue) {

		try {

			URL nextURL = new URL(encodeUrl(url));
			HttpURLConnection conn = openConnection(nextURL);
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);

			if (headerValue != null) {
				conn.setRequestProperty(MethodPool.gdLNNˏˎٴיﾞיˑˉـﹳﹶʾᵢʼיⁱﹳnnKwd(), headerValue);
			}

			return readResponse(nextURL, conn, post, encoding, false, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Builds a multipart body by hand: one part per form field in post, then one part holding the
	 * file, then the closing delimiter. Unlike the other fetch methods, it skips encodeUrl,
	 * openConnection, cookies and redirect handling, and it does not check the response code.
	 * getInputStream throws on 4xx and 5xx replies, so these end up as null.
	 */
	static public String postMultipart(String url, String post, String filename, String encoding, String headers) {
		String lineEnd = MethodPool.cKNibʼٴʾᵢˉˏיˎᐧיᵢˏˉˈיᐧﹶיᴵⁱˑfnyXK();
		String delimiterPrefix = MethodPool.pVOkRⁱᴵᐧᴵᵢʻᵎʾʻʿﾞʾNwUgX();
		String boundary = MethodPool.khZcfʻיˏᵎˆﹶᵢʼـˑˈיٴˑﹶˑⁱˈˋʽubltY();

		String res = null;

		try {
			// Opened directly, so the two default request properties that openConnection adds are
			// not set here.
			URL connectURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) connectURL.openConnection();

			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod(MethodPool.EvHYpˆⁱﹶﾞⁱᵎˊᴵʻˏᵢˊˈˉˆˋxPphi());

			conn.setRequestProperty(MethodPool.NVcelⁱˉᵢٴٴﹶᐧˑـˉﾞᐧˋﹳיʿᴵˎzfnMY(), MethodPool.zEUPbⁱˏʼⁱˈˏᴵʼᵎﹶﹳˈˊˊⁱـᵔᐧDcNWI());
			conn.setRequestProperty(MethodPool.WyRLfﹳˉˉʿʽˎᵔˋrBlDt(), encoding);
			conn.setRequestProperty(MethodPool.KeIgdʿᵢיᐧﾞˏˎᴵUUglW(), MethodPool.kDdLdˊˎˏᵢᴵˑˏˑʿˑᵎᴵˏgcmto() + boundary);

			if (headers != null) {
				String headerlines[] = headers.split(MethodPool.wZmJAˑˑᵔᐧﹳˑˑᵔˑٴˎﹶʿⁱˏיﹶᵎˈᵎOGanb());
				for (String headerline : headerlines) {
					int i = headerline.indexOf('=');
					if (i != -1) {
						conn.setRequestProperty(headerline.substring(0, i).trim(), headerline.substring(i + 1).trim());
					}
				}
			}

			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
			//Write FORM data
			post = post.replace(MethodPool.ixzruﾞᴵʻˎﾞٴˈˊˆʼᴵיˋᴵᐧﾞˆᴵʼᵎﹳʻjtHqS(), MethodPool.lNLGrﾞʻⁱʽﹳﹳʼᵔˉKULQq());
			// Each line that contains the MethodPool separator becomes a part named by the text
			// before it; lines without it are skipped.
			String postlines[] = post.split(MethodPool.SbeLUـˋˉˏـᴵˏﾞʼᐧᵢʻᐧˏCEbqJ());
			for (String postline : postlines) {
				int i = postline.indexOf(MethodPool.KwmBxᵔᴵˉˉˉⁱʽᵎˏˈٴⁱᴵᵎcIMMb());
				if (i != -1) {
					dos.writeBytes(delimiterPrefix + boundary + lineEnd);
					dos.writeBytes(MethodPool.cmggeˋˆʻⁱˑˈᵎᐧʽʾᵔﾞˊˋﾞـtpHeH() + postline.substring(0, i) + MethodPool.wYEOuˏˎᐧⁱᵔٴﹳˈـˊᵎʼˎיᵢᵢʻיˑˊFYVNe() + lineEnd);
					dos.writeBytes(lineEnd);
					// Field names go through writeBytes, which keeps only the low byte of each
					// char, while values are encoded with the given encoding.
					dos.write(postline.substring(i+1).replace(MethodPool.gylpKʾיᵢˋˋʻᵔˈᴵˊיˋʽⁱﹶיⁱˈjjeZp(), MethodPool.tvDupˋᵎﾞˊʻˈـʽʽˏcrFQj()).getBytes(encoding));
					dos.writeBytes(lineEnd);
				}
			}

			//Write file part
			dos.writeBytes(delimiterPrefix + boundary + lineEnd);
			// Only the text after the last separator in the path is sent as the file name; when
			// the separator is absent, lastIndexOf gives -1, so the whole name is used.
			dos.write((MethodPool.lZbbIˆـᵎˎˏٴʻـᵔﹶˋˏﹶـTUufL() + filename.substring(filename.lastIndexOf(MethodPool.bePfLⁱʾʽˈʼˊﹳˆᵔᴵיʾkpMcq())+1) + MethodPool.aqYfWᵎٴᵢʼᵢˊʽⁱⁱˈˋˏᴵﾞQUbPC() + lineEnd).getBytes(encoding));
			dos.writeBytes(lineEnd);

			//Write file contents
			int maxBufferSize=8192, bytesRead;
			byte[] buf = new byte[maxBufferSize];
			try (FileInputStream stream=new FileInputStream(filename)) {
				while ((bytesRead=stream.read(buf)) != -1) {
					dos.write(buf, 0, bytesRead);
				}
			}

			dos.writeBytes(lineEnd);
			// The closing delimiter repeats the prefix after the boundary, which marks the end of
			// the multipart body.
			dos.writeBytes(delimiterPrefix + boundary + delimiterPrefix + lineEnd);
			dos.flush();

			InputStream is = conn.getInputStream();
			InputStreamReader isr = new InputStreamReader(is, encoding);
			BufferedReader rd = new BufferedReader(isr);
			res = "";
			// readLine drops line endings, so the returned text has all lines run together with no
			// breaks.
			for (String line; (line = rd.readLine()) != null;) {
				res += line;
			}

			dos.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;    
	}
	
	/**
	 * Sets 20-second timeouts and uses the same cookie choice as downloadFileWithHeaders.
	 * doDefaultCookies is passed on, so cookies from a 200 reply are stored as well.
	 */
	static public String fetchStringWithCookies(String url, String post, String encoding, String cookies, boolean doDefaultCookies) {

		try {
			URL nextURL = new URL(encodeUrl(url));
			HttpURLConnection conn = openConnection(nextURL);
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);

			if (cookies != null) {
				conn.setRequestProperty(MethodPool.AdKrZⁱˋﹶᵢˉﹳﹶˑـˈﹳـʼˉᵢˋpvYaS(), cookies);
			} else if (doDefaultCookies) {
				applyCookies(conn, nextURL.toURI());
			}

			return readResponse(nextURL, conn, post, encoding, false, doDefaultCookies);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * A null proxyString connects directly. Otherwise the string is cut at its first ':' into host
	 * and port, so "proxy:3128" gives host "proxy" and port 3128, and a string with no ':' uses
	 * port 80. A non-numeric port or a non-HTTP URL throws, and the catch turns that into null.
	 */
	static public String fetchStringViaProxy(String url, String post, String encoding,  String cookies, boolean doDefaultCookies, String headers,
										int connect_timeout, int read_timeout, String proxyString) {

		try {

			URL nextURL = new URL(encodeUrl(url));
			URLConnection nextConnection;

			if (proxyString == null) {
				nextConnection = nextURL.openConnection();
			} else {
				int i = proxyString.indexOf(':');
				int port = 80;
				if (i != -1) {
					String proxyhost = proxyString.substring(0, i);
					port =  Integer.parseInt(proxyString.substring(i + 1));
					proxyString = proxyhost;
				}
				nextConnection = nextURL.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyString, port)));
			}

			HttpURLConnection conn = (HttpURLConnection) nextConnection;

			// These two properties are set here directly because this path does not go through
			// openConnection.
			conn.setRequestProperty(MethodPool.eODIbـˋᵎʾʼˑˆˆXLaro(), MethodPool.RhFbHʼﹶᵢˎﾞٴˆˎﹳᵎﾞʼᵢʽﾞˊVOgQr());
			conn.setRequestProperty(MethodPool.mUbFEʼﾞˉـˑˆﹶᴵˆᵢʾﹶovXXU(), MethodPool.LOhHFﹶᵢˑⁱˈˋᵎˎʿﹳﾞᐧMhdxo());
			conn.setConnectTimeout(connect_timeout);
			conn.setReadTimeout(read_timeout);

			if (headers != null) {
				String headerlines[] = headers.split(MethodPool.SFjniʾᵢʼⁱᵔᴵـʻʿⁱﹳᵔʻـᐧTAVaE());
				for (String headerline : headerlines) {
					int i = headerline.indexOf('=');
					if (i != -1) {
						conn.setRequestProperty(headerline.substring(0, i).trim(), headerline.substring(i + 1).trim());
					}
				}
			}

			if (cookies!=null) {
				conn.setRequestProperty(MethodPool.zBJDkיˆʾᴵˉˏˈـٴˋˋˉˑˏˑᴵEaomM(), cookies);
			} else if (doDefaultCookies) {
				applyCookies(conn, nextURL.toURI());
			}

			return readResponse(nextURL, conn, post, encoding, false, doDefaultCookies);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Each caller in this class passes urlencode as false. The body is returned only when the
	 * final code is 200; any other code leaves stringBuffer null, so the method returns null.
	 */
	static private String readResponse(URL nextURL, HttpURLConnection conn, String post, String encoding, boolean urlencode, boolean doDefaultCookies) {
		StringBuffer stringBuffer = null;

		try {

			writeEncodedFormBody(conn, post, encoding, urlencode);

			int responseCode = conn.getResponseCode();

			//Handle redirects
			for (int i = 0; responseCode >= 300 && responseCode < 400 && (i <= 8); responseCode = conn.getResponseCode(), i++) {
				getCookieManager().put(nextURL.toURI(), conn.getHeaderFields());

				String redirectTarget = conn.getHeaderField(MethodPool.UOozuᵎˎⁱᵎˑٴˉᵎˊᵎʾˉᐧיˉᴵᵢﹳʼQvnVA());
				if (redirectTarget == null) {
					break;
				}

				nextURL = new URL(encodeUrl(UriResolver.resolve(nextURL.toURI(), redirectTarget)));
				conn.disconnect();

				conn = openConnection(nextURL);
				applyCookies(conn, nextURL.toURI());
				writeEncodedFormBody(conn, null, encoding, false);
			}

			if (responseCode == HttpURLConnection.HTTP_OK) {
				// Set persistent cookies
				if (doDefaultCookies) {
					getCookieManager().put(nextURL.toURI(), conn.getHeaderFields());
				}

				// The response is read in 512-char chunks with the given charset, and all three
				// readers close when the block exits.
				try (InputStream is = conn.getInputStream();
					 InputStreamReader isr = new InputStreamReader(is, encoding);
					 BufferedReader rd = new BufferedReader(isr)) {
					stringBuffer = new StringBuffer();
					char buffer[] = new char[512];
					int read = 0;
					while ((read = rd.read(buffer)) > 0) {
						stringBuffer.append(buffer, 0, read);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// A failure while reading gives null, not the text read so far.
			stringBuffer = null;
		}
		if (stringBuffer == null) {
			return null;
		} else {
			return stringBuffer.toString();
		}
    }
	
    /**
     * Built on first use with the ACCEPT_ALL policy, so every cookie in a response passed to put
     * is stored, whatever its origin.
     */
    static private CookieManager getCookieManager() {        
        if (cookieManager == null) {
			cookieManager = new CookieManager();
			cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
		}
        return cookieManager;
	}
	
	/**
	 * Adds two fixed MethodPool request properties to every connection made here. The cast fails
	 * for URLs that are not HTTP or HTTPS.
	 */
	private static HttpURLConnection openConnection(URL url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestProperty(MethodPool.zFVgUʾᵎﾞˈᵔᵎיˆᵎﹳᵔˎʿʻTJyXo(), MethodPool.UBreRיᵎˋᐧˋˆـˆˏᵔˑʻZMnIM());
		conn.setRequestProperty(MethodPool.kZSdXᴵיⁱـˆˆᴵˉﾞʿʼـﾞˈˊulNRm(), MethodPool.BtUdNﹳʼᵔᐧʻﹶᐧٴⁱʾᵔˏˏᵔᵔZlSTB());
		return conn;
	}
	
	/**
	 * Turns off caching and automatic redirects so that callers see 3xx codes and can follow them
	 * by hand. With a null post nothing is written and the request keeps the default GET method.
	 * Otherwise the body is built from the lines of post: the name and separator as
	 * default-charset bytes, then the value in the given encoding, with no URL encoding.
	 */
	private static void writeFormBody(HttpURLConnection conn, String post, String encoding) throws IOException {
		//https
		if (conn instanceof HttpsURLConnection) {
			applyDefaultTls((HttpsURLConnection) conn);
		}
		conn.setUseCaches(false);
		conn.setInstanceFollowRedirects(false);
		if (post != null) {
            conn.setDoOutput(true);
            conn.setRequestMethod(MethodPool.OpEnOˎﹶˈٴˉᐧᵎᵎˈﹶTMmgp());
            conn.setRequestProperty(MethodPool.ttMSSᵎٴיˋـᵎʼᴵʻeEGiR(), MethodPool.XSfnYˋʾʾﹳʻٴʽᵢʻˈᴵʻNVGzX());
			
            OutputStream outputStream = conn.getOutputStream();
			
            post = post.replace(MethodPool.vcaswˈᴵⁱʼᐧʽʼᵔﹳᵎˏᴵᵔᵎʾٴʿᐧʻTBwxy(), MethodPool.gfvBkˆᵢᵔﹶˊᵎᵢـˏˈٴˏᵎـᵎᴵʼـﹶٴᐧlvris());
            String postlines[] = post.split(MethodPool.UvEPbـٴˊˑⁱיⁱﾞᵔﾞٴᐧLFreR());
			for (int i = 0; i < postlines.length; i++) {
				int j = postlines[i].indexOf(MethodPool.kanqmיˆᐧᵢᵢʿᴵⁱᵔˆﹳᴵﹶʼˆᵔxRiyV());
                if (j != -1) {
					// The test is on the line index, not on whether anything was written yet. If
					// the first line lacks the separator and is skipped, the body starts with '&'.
					if (i == 0) {
						outputStream.write(postlines[i].substring(0, j + 1).getBytes());
					} else {
						outputStream.write('&');
						outputStream.write(postlines[i].substring(0, j + 1).getBytes());
					}
					String postline = postlines[i].substring(j + 1).replace(MethodPool.FnAEXﹶʽיʻיʿˆʾdEGSK(), MethodPool.yFIJYʾﹳʻיˎDjbnT());
					outputStream.write(postline.getBytes(encoding));
                }
            }
            outputStream.flush();
            outputStream.close();
        }

		// Opens the connection; for a POST the body is already written and closed by this point.
		conn.connect();
	}
	
	// Same as writeFormBody, but can URL-encode the values of the form fields
	private static void writeEncodedFormBody(HttpURLConnection conn, String post, String encoding, boolean urlencode) throws IOException {
		//https
		if (conn instanceof HttpsURLConnection) {
			applyDefaultTls((HttpsURLConnection) conn);
		}
		conn.setUseCaches(false);
		conn.setInstanceFollowRedirects(false);
		if (post != null) {
            conn.setDoOutput(true);
            conn.setRequestMethod(MethodPool.aOILWʿᵎﾞʼᐧʼʿˉˆⁱᵢᴵיʼᵎzwunn());
            conn.setRequestProperty(MethodPool.kJhBPﹶᵔـˎﾞٴᵔˏᴵʻˎיᴵﹶᐧᵢᴵjCYhy(), MethodPool.wtVsjᐧᵢˊᵢᵎיʿᵎﹳˊˑᴵArCDr());
			
            OutputStream outputStream = conn.getOutputStream();
			
            post = post.replace(MethodPool.btbeoﹳˈיﹳⁱʾᵢᵔˈᵢˑᵔTjJrG(), MethodPool.zsRXJˎـᴵٴʼʾᐧˈˋʾﹳˉxTwCU());
            String postlines[] = post.split(MethodPool.RIZyuˉʽʻייﹳˋˉﾞﹶᵎˋˈʾﾞᵎbPJtx());
			
			// Encode URL before sending
			if (urlencode) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < postlines.length; i++) {
					int j = postlines[i].indexOf(MethodPool.ovReuʼᵢˈᐧﹶʻˑﹳᐧᵢﾞᵔʾˊpaqFg());
					if (j != -1) {
						if (i == 0) {
							sb.append(postlines[i].substring(0, j + 1));
						} else {
							sb.append('&');
							sb.append(postlines[i].substring(0, j + 1));
						}
						sb.append(URLEncoder.encode(postlines[i].substring(j + 1).replace(MethodPool.cuHRUᵔʻˉٴˉᵔˋʻⁱʼﹶʼﾞˈˉˏZlzIm(), MethodPool.GanTeᵔᐧʼـˆﾞﹳˉᵎˎˑˏᵔﹶyrlMj())));
					}
				}
				outputStream.write(sb.toString().getBytes());
			} else {

				for (int i = 0; i < postlines.length; i++) {
					int j = postlines[i].indexOf(MethodPool.lycJWʻʿᴵʾʼʽﹶˏˎˉˈˏxYGmO());
					if (j != -1) {
						if (i == 0) {
							outputStream.write(postlines[i].substring(0, j + 1).getBytes());
						} else {
							outputStream.write('&');
							outputStream.write(postlines[i].substring(0, j + 1).getBytes());
						}

						String postline = postlines[i].substring(j + 1).replace(MethodPool.RGugDʼʾʿٴʻﾞـﹶʼיˎˑˏᐧʾᐧBNixb(), MethodPool.TGgufʻᵢˊˑʻﾞﹶˎᵔٴﹳˎʽﹶᵢʾˋˎpGvfd());
						outputStream.write(postline.getBytes(encoding));
					}
				}
			}
			
            outputStream.flush();
            outputStream.close();
        }

		conn.connect();
	}


	/**
	 * Joins every matching stored cookie into one header value and sets it only if at least one
	 * matched. Any exception, such as a URI with no host, is printed and no cookie header is set.
	 */
	public static void applyCookies(HttpURLConnection conn, URI uri) {
		try {
			CookieManager cm = getCookieManager();
			CookieStore cookieStore = cm.getCookieStore();
			String cstr = "";
			String us = uri.getHost().toLowerCase();
			for (HttpCookie ck : cookieStore.getCookies()) {
				if (cookieGoesTo(ck, us, uri, MethodPool.AeCNLⁱــʽˎᵔʻᴵﾞʿgmUBi())) {
					cstr += ck.getName() + MethodPool.zJWeeˈʽᵔʻיᴵˉʾlacww() + ck.getValue() + MethodPool.nZNYMˑˈᵢﹳˊᵔˎʿᵢיjruZw();
				}
			}
			if (cstr.length() > 0) {
				conn.setRequestProperty(MethodPool.RYslRᵎˊᴵﹶˑʼˋﹶʿـٴˏᵎﹶˋﹳˉʿlfsTa(), cstr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A cookie goes to the host if the host ends with its domain, or if the domain starts with the
	 * prefix and the host ends with the domain minus its first character; either way the host must
	 * be the domain (a leading '.' aside) or lie under it, and a secure cookie goes only over HTTPS.
	 */
	private static boolean cookieGoesTo(HttpCookie ck, String us, URI uri, String prefix) {
		String cs = ck.getDomain().toLowerCase();
		// d is the domain without a leading dot, used for the exact-or-subdomain check.
		String d = cs.startsWith(".") ? cs.substring(1) : cs;
		return ((cs.startsWith(prefix) && us.endsWith(cs.substring(1))) || us.endsWith(cs))
				&& (us.equals(d) || us.endsWith("." + d)) && (!ck.getSecure() || "https".equalsIgnoreCase(uri.getScheme()));
	}
	
	private static void applyDefaultTls(HttpsURLConnection httpsConnection) {
		// Use the platform's default certificate and host name checks
		try {
			// The context is built with an empty key manager array and null trust managers, so the
			// default trust managers apply. If setup throws, the error is printed and the
			// connection keeps its existing socket factory.
			SSLContext sc = SSLContext.getInstance(MethodPool.PMJSSʽˊˆᐧˆˆʻﹳᴵʻﾞˎcIjaQ());
			sc.init(new KeyManager[0], null, new SecureRandom());
			httpsConnection.setSSLSocketFactory(sc.getSocketFactory());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String encodeUrl(String url) {
		// Spaces become '+', and a second MethodPool-defined substring replacement follows.
		return url.replace(' ', '+').replace(MethodPool.eqROmˎˉיˈﹶᵢʾᵔᵎʽˆʿᵢـUigAv(), MethodPool.zuDOtـʿᵔˆʻיˊʽʾᐧFQOqF());
	}
	
	static public String uploadFile(String url, String post, String filename, String encoding) {
		// A multipart upload with no extra headers.
		return postMultipart(url, post, filename, encoding, null);
	}
}
