/*
 * Static random helpers, each creating a new Random per call.
 */
package com.selvobex.focuscountdown.Utils;

import java.util.Random;

public class RandomUtil {

    /**
    *
    *
    * 得到随机数
    *
    * @param min 最小值
    * @param max 最大值
    * @return 介于最小值和最大值之间的随机数
    */
    public static int getRandomNum(int min, int max) {
        Random random  = new Random();
        // max must be positive or nextInt throws; with min 1 and max 6, nextInt gives 0 to 5, the
        // remainder by 6 leaves it unchanged, and adding 1 gives 1 to 6.
        return random.nextInt(max) % (max - min + 1) + min;
    }
    /**
     * 得到随机字符串
     */
    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random  = new Random();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // 62 is the length of str, so each index picks one of its letters or digits; a length
            // of 0 or less gives an empty string.
            int num = random.nextInt(62);
            buf.append(str.charAt(num));
        }
        return buf.toString();

    }

}
