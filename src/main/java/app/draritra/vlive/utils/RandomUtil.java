package app.draritra.vlive.utils;

import android.content.Context;

import java.util.Random;

/**
 * Defaults for users who leave the name or ID empty.
 */
public class RandomUtil {
    private static final Random RANDOM = new Random();

    public static String randomUserId(Context context) {
        return "user" + (10000000 + RANDOM.nextInt(90000000));
    }

    public static String randomUserName(Context context) {
        return "User " + (1000 + RANDOM.nextInt(9000));
    }
}
