/*
 * Reads a big-endian font file and returns one record string from one of its tables, or null.
 * readFontName checks a four-byte header tag and walks the table directory to a fixed tag. It then
 * loads that table into memory and returns the first record with name ID 4 and platform ID 1. The
 * stream helpers all read from the shared file field at its current position, so their calls must
 * follow the file's field order. readFontName opens that field and closes it in finally.
 */
package com.lib.views;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class FontNameReader {

    /**
     * Set by readFontName and read by every stream helper.
     */
    private RandomAccessFile file = null;

    private int readUnsignedByte() throws IOException {
        int data = file.read();
        // At end of file read returns -1, which the mask turns into 255, so reading past the end
        // yields 0xFF bytes rather than an exception.
        return (data & 0xff);
    }

    /**
     * Big-endian unsigned 16-bit value from the loaded table; bytes 0x01, 0x02 give 258.
     */
    private int readShortAt(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xff) << 8 | (bytes[offset + 1] & 0xff));
    }

    /**
     * A single read must fill the whole array, and a short read throws, which readFontName turns
     * into null.
     */
    private void readFully(byte[] bytes) throws IOException {
        int len = file.read(bytes);
        if (len != bytes.length)
            throw new IOException();
    }

    private int readUnsignedShort() throws IOException {
        int first = readUnsignedByte();
        int second = readUnsignedByte();
        return ((first << 8) | second);
    }

    private int readInt() throws IOException {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        int b4 = readUnsignedByte();
        // A first byte of 128 or more makes the result negative.
        return ((b1 << 24) | (b2 << 16) | (b3 << 8) | b4);
    }

    public String readFontName(String path) {
        String fontName = null;

        try {
            file = new RandomAccessFile(path, "r");

            int tag = readInt();
            if (tag != 0x74727565 && tag != 0x00010000) {
                return null;
            }

            int subTableCount = readUnsignedShort();

            // Skips the three 16-bit header fields after the table count, completing the 12-byte
            // header.
            readUnsignedShort();
            readUnsignedShort();
            readUnsignedShort();

            // Each directory entry is 16 bytes: tag, checksum, offset and length.
            for (int i = 0; i < subTableCount; i++) {
                int tableTag = readInt();

                readInt(); //checksum

                int offset = readInt();
                int length = readInt();

                if (tableTag != 0x6e616d65) {
                    continue;
                }

                // The long cast keeps offset + length from wrapping; in int, 2,000,000,000 +
                // 500,000,000 would turn negative and pass the check.
                if (length < 6 || offset < 0 || (long) offset + length > file.length()) {
                    return null;
                }

                byte[] bytes = new byte[length];

                file.seek(offset);
                readFully(bytes);

                // The table holds the record count at byte 2 and the string-area offset at byte 4,
                // and its records start at byte 6.
                int count = readShortAt(bytes, 2);
                int stringOffset = readShortAt(bytes, 4);

                int pos = 6;

                for (int j = 0; j < count; j++) {
                    // Stops once a full 12-byte record no longer fits in the table.
                    if (pos + 12 > bytes.length) {
                        break;
                    }
                    // Within a record, platform sits at byte 0, name ID at 6, length at 8 and
                    // string offset at 10, and bytes 2 and 4 are not read.
                    int platformId = readShortAt(bytes, pos + 0);
                    int nameId = readShortAt(bytes, pos + 6);
                    int nameLen = readShortAt(bytes, pos + 8);
                    int nameOffset = readShortAt(bytes, pos + 10);

                    pos += 12;

                    if (nameId != 4) {
                        continue;
                    }

                    if (platformId != 1) {
                        continue;
                    }

                    // String positions are relative to the string area; stringOffset 100 and
                    // nameOffset 20 point at table byte 120.
                    offset = stringOffset + nameOffset;

                    // A name may end exactly at the table end.
                    if (offset < 0 || (offset + nameLen) > bytes.length) {
                        continue;
                    }

                    // Decodes with the platform default charset.
                    fontName = new String(bytes, offset, nameLen);
                    return fontName;
                }
            }

        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            // Close errors are ignored so that they cannot replace the result.
            try {
                if (file != null) {
                    file.close();
                }
            } catch (IOException e) {
            }
        }

        // Reached when no matching table or record exists, so the result is null.
        return fontName;
    }

}
