/*
 * Checks ExpressionEvaluator.evaluate on a plain decimal, nested brackets, a number followed by a
 * MethodPool string, and a leading minus sign.
 */
package com.fennetec.eval;

import static org.junit.Assert.assertEquals;

import com.beingyi.encrypt.MethodPool;

import org.junit.Test;

public class ExpressionEvaluatorTest {
    @Test
    public void evaluatesNumbersAndBracketsAfterRemovingThePooledText() {
        assertEquals(12.5, ExpressionEvaluator.evaluate("12.5"), 0);
        assertEquals(3.0, ExpressionEvaluator.evaluate("((3))"), 0);
        // 4 followed by that MethodPool string still evaluates to 4.0, so the appended text leaves
        // the value unchanged.
        assertEquals(4.0, ExpressionEvaluator.evaluate("4" + MethodPool.ZsyYcˑˉᐧʾᐧʽˑᴵˋﹳﹶᵢˊᵔﹳﹶﾞʿupcek()), 0);
    }

    @Test
    public void aLeadingMinusIsTheSignOfItsNumber() {
        assertEquals(-5.0, ExpressionEvaluator.evaluate("-5"), 0);
    }
}
