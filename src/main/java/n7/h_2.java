package n7;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** ID3v2 decoder: reads the frames of a tag, keeping those c accepts. */
public class h_2 {
    public final q6.u_2 c;

    public h_2(q6.u_2 c) {
        this.c = c;
    }

    /**
     * Null when data does not start with "ID3". Version 2 frames have 6-byte headers, later ones
     * 10; version 4 sizes are synchsafe. Decoding stops at padding or a frame longer than the tag.
     */
    public i7.b_2 h(int size, byte[] data) {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int version = data[3];
        int headerSize = version == 2 ? 6 : 10;
        int end = Math.min(size, data.length);
        Map<String, byte[]> frames = new LinkedHashMap<>();
        int pos = 10;
        while (end - pos >= headerSize && data[pos] != 0) {
            String id = new String(data, pos, version == 2 ? 3 : 4, StandardCharsets.ISO_8859_1);
            int length;
            if (version == 2) {
                length = (data[pos + 3] & 0xFF) << 16 | (data[pos + 4] & 0xFF) << 8 | (data[pos + 5] & 0xFF);
            } else {
                int bits = version == 4 ? 7 : 8;
                length = 0;
                for (int i = 4; i < 8; i++) {
                    length = (length << bits) | (data[pos + i] & (version == 4 ? 0x7F : 0xFF));
                }
            }
            pos += headerSize;
            if (length < 0 || length > end - pos) {
                break;
            }
            if (c == null || c.b(id)) {
                frames.put(id, Arrays.copyOfRange(data, pos, pos + length));
            }
            pos += length;
        }
        return new i7.b_2(version, frames);
    }
}
