/*
 * Mutable holder for one token's string value, null until set.
 */
package com.fennetec.eval;

public class Token {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
