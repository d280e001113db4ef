package com.qihoo.convert;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes numbers in the digits of named alphabets. The first digit of each alphabet is its zero.
 */
public class ScaleUtil
{
    /**
     * Shared and mutable: a change to an entry changes every later conversion that names it.
     */
    public static final Map<String, char[]> BASE = new HashMap<String, char[]>();

    static
    {
        BASE.put("decimal", "0123456789".toCharArray());
        BASE.put("dec_custom", "3807194625".toCharArray());
        BASE.put("extended", "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray());
        // '_' is the zero digit: channel ids don't start with it, so none loses a leading digit.
        BASE.put("basic", "_0123456789abcdefghijklmnopqrstuvwxyz".toCharArray());
    }

    /**
     * Reads value as a number in the digits of alphabet from and writes it in the digits of
     * alphabet to, left-padded with to's zero digit to at least len characters (-1: no padding).
     */
    public static String convert(String value, String from, String to, int len)
    {
        // Empty input gives "" and is not padded, even when len asks for it.
        if (value.isEmpty())
            return "";
        // An alphabet name that is not in BASE gives null, and new String then throws a
        // NullPointerException.
        String fromDigits = new String(BASE.get(from));
        char[] toDigits = BASE.get(to);
        BigInteger fromBase = BigInteger.valueOf(fromDigits.length());
        BigInteger toBase = BigInteger.valueOf(toDigits.length);

        BigInteger number = BigInteger.ZERO;
        for (char c : value.toCharArray())
        {
            // Leading zero digits of value add nothing, so without padding "007" in decimal comes
            // back as "7".
            number = number.multiply(fromBase).add(BigInteger.valueOf(fromDigits.indexOf(c)));
        }
        StringBuilder result = new StringBuilder();
        // do-while, so a value of zero still writes one digit: "0" in decimal gives the to
        // alphabet's zero digit.
        do
        {
            // Example, "255" from decimal to extended: 255 = 4 * 62 + 7 gives "47".
            BigInteger[] qr = number.divideAndRemainder(toBase);
            result.insert(0, toDigits[qr[1].intValue()]);
            number = qr[0];
        } while (number.signum() > 0);
        return strPadLeft(result.toString(), len, toDigits[0]);
    }

    /**
     * Only pads: a string already len long or longer, or any len of -1, comes back unchanged and
     * is never cut.
     */
    public static String strPadLeft(String s, int len, char pad)
    {
        StringBuilder result = new StringBuilder(s);
        while (result.length() < len)
            result.insert(0, pad);
        return result.toString();
    }
}
