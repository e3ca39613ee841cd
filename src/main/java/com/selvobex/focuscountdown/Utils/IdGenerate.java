/*
 * Builds an ID from the current epoch milliseconds, a hyphen and a random UUID, for example
 * "1234-" followed by the 36 UUID characters.
 */
package com.selvobex.focuscountdown.Utils;

import java.time.Instant;
import java.util.UUID;

public class IdGenerate {
    //生成唯一ID
    public static String generateUniqueID() {
        long currentTimestamp = Instant.now().toEpochMilli(); // 获取当前时间戳（毫秒级）
        return currentTimestamp + "-" + UUID.randomUUID().toString();
    }
}
