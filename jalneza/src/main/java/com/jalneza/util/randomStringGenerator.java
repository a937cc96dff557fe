package com.jalneza.util;

import java.util.UUID;

public class randomStringGenerator {

    /**
     * Returns a new random string on every call, used as the random part of a job id.
     */
    public static String generateString() {
        return UUID.randomUUID().toString();
    }
}
