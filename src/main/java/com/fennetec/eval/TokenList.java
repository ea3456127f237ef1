package com.fennetec.eval;

import java.util.LinkedList;

public class TokenList {
    private final LinkedList<Token> tokens = new LinkedList<>();

    public void add(Token token) {
        tokens.add(token);
    }

    public boolean hasMore() {
        return !tokens.isEmpty();
    }

    public Token removeFirst() {
        return tokens.removeFirst();
    }

    /**
     * The last token, or null when the list is empty.
     */
    public Token getLast() {
        return tokens.peekLast();
    }
}
