// Stand-in for the video-meeting SDK's support library: string helpers.
package us.zoom.androidlib.utils;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ZmStringUtils {
    public static boolean isSameString(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    /**
     * Encodes the chars as UTF-8 and then overwrites them, so the plain text does not stay in
     * memory.
     */
    public static byte[] charArray2UTF8ByteArrayWithClearance(char[] chars) {
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(chars));
        byte[] bytes = Arrays.copyOf(buffer.array(), buffer.limit());
        Arrays.fill(buffer.array(), (byte) 0);
        Arrays.fill(chars, '\0');
        return bytes;
    }
}
