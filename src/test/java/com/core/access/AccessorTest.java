/*
 * Checks that an Accessor which defines only read rejects assign with an
 * UnsupportedOperationException whose message carries the name given to the accessor.
 */
package com.core.access;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class AccessorTest {
    @Test
    public void writeIsRefusedNamingTheAccessor() {
        Accessor<String, Integer> length = new Accessor<String, Integer>(Integer.class, "lengthOfText") {
            @Override
            public Integer read(String bean) {
                return bean.length();
            }
        };
        try {
            // assign must throw; reaching fail means the write was accepted.
            length.assign("abc", 5);
            fail();
        } catch (UnsupportedOperationException e) {
            assertTrue(e.getMessage().contains("lengthOfText"));
        }
    }
}
