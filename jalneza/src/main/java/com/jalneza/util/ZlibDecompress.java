package com.jalneza.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.InflaterInputStream;

public class ZlibDecompress {

    /**
     * Reads a compressed reply: Base64 text of zlib-compressed UTF-8. Malformed input throws to the
     * caller.
     */
    public static String decompress(String data) throws IOException {
        byte[] compressed = Base64.getDecoder().decode(data);
        try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(compressed))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
