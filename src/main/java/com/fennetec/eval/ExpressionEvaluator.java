/*
 * Evaluates an arithmetic string to a double in three stages. It strips a MethodPool-supplied
 * substring, then splits the text at top-level operators into a TokenList, replacing each
 * bracketed group with the string form of a recursive evaluate call. It then runs two
 * left-to-right folding passes over that list, each pass rebuilding the list so the second sees
 * the first's results. Numbers travel between stages as strings and are reparsed with
 * Double.parseDouble at every fold.
 */
package com.fennetec.eval;

import com.beingyi.encrypt.MethodPool;

public class ExpressionEvaluator {  
  
    public static double evaluate(String expression) {  
        TokenList postfixTokens = new TokenList();  
        TokenList tokens = new TokenList();  
      
        // The removal runs before tokenizing, so the byte indices below refer to the stripped
        // text.
        expression = expression.replace(MethodPool.ZsyYcˑˉᐧʾᐧʽˑᴵˋﹳﹶᵢˊᵔﹳﹶﾞʿupcek(),"");  
      
        byte[] bexpression = expression.getBytes();  
        // start marks where the current operand begins; brackets is the nesting depth, and only
        // depth 0 splits tokens.
        int start = 0;  
        int brackets = 0;  
        int index;  
        for( index = 0; index < bexpression.length; index++ )  
        {  
            // A '-' that starts an operand (first, or right after another operator) and is not
            // followed by '(' is the sign of a number, not an operator.
            boolean sign = bexpression[index] == '-' && index == start && (index == 0 || bexpression[index-1] != ')')
                    && index + 1 < bexpression.length && bexpression[index+1] != '(';
            // Example "12*-3": the '*' at index 2 emits "12" and "*" and sets start to 3; the '-'
            // at index 3 equals start and precedes '3', so it stays in the operand and the final
            // token is "-3".
            if( brackets == 0 && !sign && (bexpression[index] == '+' ||  
                                  bexpression[index] == '-' ||  
                                  bexpression[index] == '*' ||  
                                  bexpression[index] == '/' ||  
                                  bexpression[index] == '%' ) )   
            {  
                // After ')', the operand was already emitted as the recursive result, so emitting
                // substring(start, index) again would add an empty token.
                if (index == 0 || bexpression[index-1] != ')') {  
                    Token tt = new Token();  
                    tt.setValue( expression.substring(start, index));  
                    tokens.add(tt);  
                }  
                Token tt = new Token();  
                tt.setValue(""+(char)bexpression[index]);  
                tokens.add(tt);  
                start = index+1;  
            }  
            else if( bexpression[index] == '(' )  
            {  
                // Only the outermost '(' moves start; inner brackets stay inside the substring
                // handed to the recursive call.
                if( brackets == 0 ) start = index+1;  
                brackets++;  
            }  
            else if( bexpression[index] == ')' )  
            {  
                brackets--;  
                if( brackets == 0 )  
                {  
                    // a bracketed sub-expression is evaluated recursively
                    Token tt = new Token();  
                    // The double is turned back into text, e.g. 3.0 becomes "3.0", so it re-enters
                    // the token list like any literal.
                    tt.setValue(""+evaluate(expression.substring(start,index)));  
                    tokens.add(tt);  
                    start = index + 1;  
                }   
            }  
            // The final operand has no following operator, so it is flushed here when the loop
            // reaches the last byte.
            if (index == bexpression.length-1) {  
                Token tt = new Token();  
                tt.setValue(expression.substring(start, index+1));  
                tokens.add(tt);  
            }  
        }  
      
        // first pass folds '*', '/' and '%', second pass folds '+' and '-'
        for( index = 0; index < 2; index++ )  
        {  
            postfixTokens = new TokenList();  
              
            Token tt = null;  
            Token temp = null;  
            // When an operator token matches, the next input token is consumed as its right
            // operand and the result overwrites the last output token, so a chain like a op b op c
            // folds left to right into one token.
            while( tokens.hasMore() ) {  
              
                tt = tokens.removeFirst();  
                temp = postfixTokens.getLast();  
              
                if( index == 0 )  
                {  
                    if( tt.getValue().equals(MethodPool.hxrgAˈﾞᴵˑˎⁱﾞˉˈʻˈˋﾞـfYKci())) {   
                        temp.setValue( Double.parseDouble(temp.getValue())*Double.parseDouble(tokens.removeFirst().getValue()) +"" );    
                    }   
                    else if( tt.getValue().equals(MethodPool.LldieᴵʿˉʽᐧʽˊʻﹳᴵˉﾞˎٴupHDY()) )   
                    {  
                        temp.setValue( Double.parseDouble(temp.getValue())/Double.parseDouble(tokens.removeFirst().getValue()) +"" );  
                    }  
                    else if( tt.getValue().equals(MethodPool.zicikᐧᵎﹶⁱʿᴵﾞˋᴵﹳˑˋʼʾـʿDPUBd()) )   
                    {  
                        temp.setValue( Double.parseDouble(temp.getValue())%Double.parseDouble(tokens.removeFirst().getValue()) +"" );   
                    }  
                    else   
                    {  
                        // Non-matching tokens, including the other pass's operators, are copied
                        // unchanged for the next pass.
                        temp = new Token();     
                        temp.setValue( tt.getValue() );   
                        postfixTokens.add(temp);  
                    }  
                }   
                else   
                {  
                    if( tt.getValue().equals(MethodPool.nNaRGʿˋᵎᵢᵢᵎﹶʻʾʽcuedK()))   
                    {  
                        temp.setValue( Double.parseDouble(temp.getValue())+Double.parseDouble(tokens.removeFirst().getValue())+"" );  
                    }  
                    else if( tt.getValue().equals(MethodPool.kBVENˎᐧـʼʼʾˈqJVXb()))   
                    {  
                        temp.setValue( Double.parseDouble(temp.getValue())-Double.parseDouble(tokens.removeFirst().getValue())+"" );  
                    }  
                    else   
                    {  
                        temp = new Token();     
                        temp.setValue( tt.getValue() );   
                        postfixTokens.add(temp);  
                    }  
                }  
            }  
  
            tokens = postfixTokens;  
        }  
        // Only the first remaining token is read; it holds the result once every operator has been
        // folded.
        return Double.parseDouble(tokens.removeFirst().getValue());   
    }  
  
}
