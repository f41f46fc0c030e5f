/*
 * Checks AudioConfigUtil's AAC AudioSpecificConfig builder and parsers, NAL start-code detection,
 * the FLAC seek-table parser, the Bundle value helpers and object tags. It also checks how
 * BarrierView maps its type to a barrier type depending on layout direction. Bit-level inputs are
 * written as '0'/'1' strings and packed by bits, so the width of each field stays visible in the
 * test.
 */
package app.radio.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata.SeekTable;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioConfigUtilTest {
    /** Packs a string of '0' and '1' into bytes, zero-padded at the end. */
    private static byte[] bits(String s) {
        // Rounds up to whole bytes: 21 bits need 3 bytes, and the last 3 bits stay zero.
        byte[] out = new byte[(s.length() + 7) / 8];
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '1') {
                // Bit i goes into byte i/8, most significant bit first; for example, i = 9 sets
                // 0x40 in out[1].
                out[i / 8] |= (byte) (0x80 >> (i % 8));
            }
        }
        return out;
    }

    @Test
    public void buildsAndParsesAudioSpecificConfig() throws Exception {
        byte[] config = AudioConfigUtil.buildAudioSpecificConfig(2, 4, 2);
        // The fields are 5 bits of object type, 4 of rate index and 4 of channel value. 00010 0100
        // 0010 plus 3 padding zeros gives 00010010 00010000, that is 0x12 0x10.
        assertArrayEquals(new byte[]{0x12, 0x10}, config);
        // Rate index 4 gives 44100 Hz and channel value 2 gives 2 channels, and both parsers must
        // agree.
        assertEquals(Pair.create(44100, 2), AudioConfigUtil.parseAudioSpecificConfigBytes(config));
        assertEquals(Pair.create(44100, 2), AudioConfigUtil.parseAudioSpecificConfig(new ParsableBitArray(config), true));
        // index 15: the rate follows in 24 bits (50000 = 0x00C350); channel value 6
        assertEquals(Pair.create(50000, 6), AudioConfigUtil.parseAudioSpecificConfigBytes(
                bits("00010" + "1111" + "000000001100001101010000" + "0110")));
        // type 5 (SBR): the second rate (index 3) and the object type after it replace the first
        assertEquals(Pair.create(48000, 2), AudioConfigUtil.parseAudioSpecificConfigBytes(
                bits("00101" + "0110" + "0010" + "0011" + "00010")));
    }

    @Test
    public void rejectsUnsupportedConfigs() throws Exception {
        byte[] type8 = AudioConfigUtil.buildAudioSpecificConfig(8, 4, 2);
        // The byte-array parser accepts object type 8, while the ParsableBitArray parser called
        // with true rejects it, so only the latter checks the object type.
        assertEquals(Pair.create(44100, 2), AudioConfigUtil.parseAudioSpecificConfigBytes(type8));
        ParserException e = assertThrows(ParserException.class,
                () -> AudioConfigUtil.parseAudioSpecificConfig(new ParsableBitArray(type8), true));
        assertEquals("Unsupported audio object type: 8", e.getMessage());
        // channel value 8 has no channel count; rate index 13 lies past the table
        assertThrows(IllegalArgumentException.class,
                () -> AudioConfigUtil.parseAudioSpecificConfigBytes(AudioConfigUtil.buildAudioSpecificConfig(2, 4, 8)));
        assertThrows(IllegalArgumentException.class,
                () -> AudioConfigUtil.parseAudioSpecificConfigBytes(AudioConfigUtil.buildAudioSpecificConfig(2, 13, 2)));
    }

    @Test
    public void hasNalStartCodeNeedsMoreThanFourBytes() {
        // Needs 0,0,0,1 starting at the offset and at least one byte after it; an offset of 1
        // works the same way.
        assertTrue(AudioConfigUtil.hasNalStartCode(new byte[]{0, 0, 0, 1, 5}, 0));
        assertTrue(AudioConfigUtil.hasNalStartCode(new byte[]{9, 0, 0, 0, 1, 5}, 1));
        // Exactly four bytes, with nothing after the start code, is refused.
        assertFalse(AudioConfigUtil.hasNalStartCode(new byte[]{0, 0, 0, 1}, 0));
        // A three-byte 0,0,1 prefix is not accepted.
        assertFalse(AudioConfigUtil.hasNalStartCode(new byte[]{0, 0, 1, 1, 5}, 0));
    }

    @Test
    public void parseSeekTableStopsAtMinusOneAndSkipsTheWholeBlock() {
        // A 4-byte block header, 54 bytes of body holding three 18-byte seek points, and 2
        // trailing bytes the parser must not consume.
        ByteBuffer block = ByteBuffer.allocate(4 + 54 + 2);
        // Type byte 3, followed by the body length 54 in the next 24 bits.
        block.put((byte) 3).put((byte) 0).putShort((short) 54);
        // Each point is an 8-byte sample number, an 8-byte offset and a 2-byte sample count.
        block.putLong(100).putLong(200).putShort((short) 0);
        // A sample number of -1 ends the list, so neither this point nor the zero-filled third one
        // is returned.
        block.putLong(-1).putLong(300).putShort((short) 0);
        ParsableByteArray data = new ParsableByteArray(block.array());
        SeekTable table = AudioConfigUtil.parseSeekTable(data);
        assertArrayEquals(new long[]{100}, table.pointSampleNumbers);
        assertArrayEquals(new long[]{200}, table.pointOffsets);
        // 58 = 4 header bytes + 54 body bytes: the parser skips to the end of the block even after
        // stopping early, leaving the 2 extra bytes unread.
        assertEquals(58, data.getPosition());
    }

    @Test
    public void bundleValuesAndObjectTags() {
        Bundle bundle = new Bundle();
        // putBundleValue stores under the key "value" whatever the type.
        AudioConfigUtil.putBundleValue(bundle, 5L);
        assertEquals(5L, bundle.getLong("value"));
        AudioConfigUtil.putBundleValue(bundle, 7);
        // After the int 7 is stored, reading it as a String yields "7", and a missing key yields
        // the default.
        assertEquals("7", AudioConfigUtil.getBundleValue(bundle, "value", String.class, "d"));
        assertEquals("d", AudioConfigUtil.getBundleValue(bundle, "other", String.class, "d"));
        // Asking for a Long when the stored value is not one throws IllegalStateException instead
        // of returning the default.
        assertThrows(IllegalStateException.class, () -> AudioConfigUtil.getBundleValue(bundle, "value", Long.class, 0L));

        StringBuilder sb = new StringBuilder();
        // null appends "null". Other objects append their class name without the package, then "{"
        // and the identity hash in hex, with no closing brace.
        AudioConfigUtil.appendObjectTag(null, sb);
        Object plain = new Object();
        AudioConfigUtil.appendObjectTag(plain, sb);
        // This is the only anonymous class in the file, hence the name AudioConfigUtilTest$1
        // below; adding another anonymous class earlier in the file would change it.
        Object anonymous = new Object() { };
        AudioConfigUtil.appendObjectTag(anonymous, sb);
        assertEquals("nullObject{" + Integer.toHexString(System.identityHashCode(plain))
                + "AudioConfigUtilTest$1{" + Integer.toHexString(System.identityHashCode(anonymous)), sb.toString());
    }

    @Test
    public void barrierTypeFollowsLayoutDirection() {
        BarrierView ltr = new BarrierView(RuntimeEnvironment.getApplication());
        // In a left-to-right layout, 5 maps to barrier type 0 and 6 maps to 1, while 2 passes
        // through unchanged.
        ltr.setType(5);
        assertEquals(0, ltr.barrier.getBarrierType());
        ltr.setType(6);
        assertEquals(1, ltr.barrier.getBarrierType());
        ltr.setType(2);
        assertEquals(2, ltr.barrier.getBarrierType());
        // Switching the locale qualifier to Arabic makes views created afterwards lay out right to
        // left.
        RuntimeEnvironment.setQualifiers("ar");
        BarrierView rtl = new BarrierView(RuntimeEnvironment.getApplication());
        // In right-to-left layout the mappings of 5 and 6 swap, while getType still returns the
        // value that was set.
        rtl.setType(5);
        assertEquals(1, rtl.barrier.getBarrierType());
        assertEquals(5, rtl.getType());
        rtl.setType(6);
        assertEquals(0, rtl.barrier.getBarrierType());
    }
}
