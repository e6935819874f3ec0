/*
 * Tests PasswordGenerator on its own by calling extractWord, extractNumber and finalizedPassword
 * in that order. Each test checks the password and the numberArray that extractNumber leaves
 * behind.
 */
package com.talralix.onewordpassword;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordGeneratorTest {

    /**
     * JUnit makes a new instance for each test, so numberArray starts fresh each time but persists
     * between calls within one test.
     */
    private final PasswordGenerator generator = new PasswordGenerator();

    private String generate(String oneWord, String loginName) {
        generator.extractWord(oneWord, true);
        generator.extractNumber(loginName);
        return generator.finalizedPassword(true);
    }

    @Test
    public void paddingWrapsNineToZeroWhichPicksTheTenthCharacter() {
        assertEquals("IJABCDEF", generate("abcdefghij", "w"));
        assertEquals(Arrays.asList(9, 0, 1, 2, 3, 4, 5, 6), generator.numberArray);
    }

    @Test
    public void charactersOffTheKeypadAddNothing() {
        generator.extractNumber("S1a m");
        // This is checked before generate runs, because generate calls extractNumber again and
        // replaces this list.
        assertEquals(Arrays.asList(2, 6, 7, 8, 9, 0, 1, 2), generator.numberArray);
        assertEquals("ABCDEFGH", generate("abcdefghij", "BOB1"));
    }

    @Test
    public void fiveOccurrencesStayUppercase() {
        assertEquals("DDDDDEFG", generate("abcdefghij", "ggggg"));
    }
}
