/*
 * Groups static parsers and helpers used around media extraction: AAC config bits are read into a
 * sample-rate and channel-count pair, FLAC seek tables are read into position and offset arrays,
 * and ID3 metadata is peeked from an extractor input. It also implements several single-method
 * library interfaces with small bodies, shared through INSTANCE: a Glide decoder that wraps a
 * File, an extractor output whose tracks discard samples, and a cipher lookup.
 * parseAudioSpecificConfig relies on parseSampleRate and the two lookup tables, and both read the
 * same ParsableBitArray in strict bit order, so changing the order of any read shifts every later
 * field. The other methods are standalone argument checks, bundle helpers and flag-gated helpers.
 */
package app.radio.layout;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import measurement.MeasurementFlags;

import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata.SeekTable;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

import measurement.FlagReader;
import measurement.PreloadedFlags;
import measurement.PreloadedFlagsHolder;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import com.google.crypto.tink.subtle.EngineWrapper;

import com.google.android.exoplayer2.ParserException;

import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import com.google.android.exoplayer2.extractor.Id3Peeker;

import mobileads.Id3Constant;
import mobileads.ListenerFlags;
import mobileads.ListenerWithExecutor;
import mobileads.LogFlags;
import mobileads.Marker;
import mobileads.AdsLog;

public class AudioConfigUtil implements ResourceDecoder, ExtractorOutput, EngineWrapper, Marker, FlagReader {

    /**
     * Four-byte pattern that hasNalStartCode compares against, byte by byte.
     */
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};

    public static final AudioConfigUtil INSTANCE = new AudioConfigUtil();

    /**
     * Indexed by the 4-bit sample-rate index read in parseSampleRate: index 0 gives 96000, 4 gives
     * 44100 and 12 gives 7350, so only indices 0 to 12 have an entry.
     */
    public static final int[] AUDIO_SAMPLE_RATES = {
            96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000,
            7350
    };

    /**
     * Indexed by the 4-bit channel configuration, so every value from 0 to 15 has an entry; -1
     * marks values with no channel count. For example 8 maps to -1, 11 maps to 7 and 7 maps to 8.
     */
    public static final int[] CHANNEL_CONFIG_MAP = new int[]{0, 1,
            2, 3, 4, 5, 6, 8,
            -1, -1, -1, 7,
            8, -1, 8, -1
    };

    /**
     * Reads fields in stream order: object type, sample rate, channel configuration, then an
     * optional extension block. With parseFully it also checks the type and skips the rest of the
     * config. Returns (sample rate, mapped channel count). Example: bytes 18 and 16 give type 2,
     * rate index 4 and config 2, so the result is (44100, 2).
     */
    public static Pair parseAudioSpecificConfig(ParsableBitArray bitArray, boolean parseFully) throws ParserException {
        int objectType;
        int firstType = bitArray.readBits(5);
        // 31 is an escape: the type continues in 6 more bits plus 32, so 11111 followed by 000001
        // yields 33.
        if (firstType == 31) {
            firstType = bitArray.readBits(6) + 32;
        }
        int sampleRate = parseSampleRate(bitArray);
        int channelConfig = bitArray.readBits(4);
        // For first types 5 and 29, a second sample rate and object type follow. The second rate
        // overwrites the first, and the second type is the one checked below.
        if (firstType == 5 || firstType == 29) {
            sampleRate = parseSampleRate(bitArray);
            int extensionType = bitArray.readBits(5);
            objectType = extensionType == 31 ? bitArray.readBits(6) + 32 : extensionType;
            // Only extension type 22 carries its own channel configuration, which replaces the one
            // read earlier.
            if (objectType == 22) {
                channelConfig = bitArray.readBits(4);
            }
        } else {
            objectType = firstType;
        }
        boolean valid = true;
        if (parseFully) {
            // Any type outside this list and outside 19 to 23 stops parsing with a
            // ParserException.
            if (!(objectType == 1 || objectType == 2 || objectType == 3 || objectType == 4 || objectType == 6 || objectType == 7 || objectType == 17)) {
                switch (objectType) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        break;
                    default:
                        throw new ParserException("Unsupported audio object type: " + objectType);
                }
            }
            // Skips one bit, then 14 more only when the next bit is set, before reading the flag
            // that gates the block below. Each skip must match the stream layout, or every later
            // field is read from the wrong bits.
            bitArray.skipBits(1);
            if (bitArray.readBit()) {
                bitArray.skipBits(14);
            }
            boolean flag = bitArray.readBit();
            if (channelConfig == 0) {
                throw new UnsupportedOperationException();
            }
            if (objectType == 6 || objectType == 20) {
                bitArray.skipBits(3);
            }
            // With the flag set, type 22 and types 17, 19, 20 and 23 carry extra bits that are
            // skipped, followed by one more bit in every case.
            if (flag) {
                if (objectType == 22) {
                    bitArray.skipBits(16);
                }
                if (objectType == 17 || objectType == 19 || objectType == 20 || objectType == 23) {
                    bitArray.skipBits(3);
                }
                bitArray.skipBits(1);
            }
            // These types end with a 2-bit epConfig; 0 and 1 are accepted, while 2 or 3 throw.
            switch (objectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    int epConfig = bitArray.readBits(2);
                    if (!(epConfig == 2 || epConfig == 3)) {
                        break;
                    } else {
                        throw new ParserException("Unsupported epConfig: " + epConfig);
                    }
            }
        }
        // Mapped in both modes. A -1 entry sets valid to false before it reaches checkArgument.
        channelConfig = CHANNEL_CONFIG_MAP[channelConfig];
        if (channelConfig == -1) {
            valid = false;
        }
        Assertions.checkArgument(valid);
        return Pair.create(Integer.valueOf(sampleRate), Integer.valueOf(channelConfig));
    }

    /**
     * Skips one header byte, reads a 24-bit block length and splits it into 18-byte points: an
     * 8-byte sample position, an 8-byte offset and 2 skipped bytes. A length of 36 gives two
     * points, and any remainder is skipped at the end.
     */
    public static SeekTable parseSeekTable(ParsableByteArray data) {
        data.skipBytes(1);
        int length = data.readUnsignedInt24();
        long end = data.getPosition() + length;
        int count = length / 18;
        long[] positions = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            long value = data.readLong();
            // A position of -1 ends the table early, and the arrays are cut to the points read so
            // far; for example, a -1 at i = 1 leaves one entry.
            if (value == -1) {
                positions = Arrays.copyOf(positions, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            positions[i] = value;
            offsets[i] = data.readLong();
            data.skipBytes(2);
        }
        // Moves the reader to the end of the block, whether the loop ran to count or stopped at -1
        // after reading only 8 of that point's 18 bytes.
        data.skipBytes((int) (end - data.getPosition()));
        return new SeekTable(positions, offsets);
    }

    @Override
    public Object read() {
        PreloadedFlags holder = PreloadedFlagsHolder.PRELOADED;
        return MeasurementFlags.INSTANCE.get().booleanFlag();
    }

    /**
     * Appends the class's simple name, then '{', then the identity hash in hex, or just "null" for
     * a null object. Anonymous classes have an empty simple name, so the text after the last dot
     * is used instead, e.g. a.b.Outer$1 becomes Outer$1.
     */
    public static void appendObjectTag(Object obj, StringBuilder sb) {
        String suffix;
        if (obj == null) {
            suffix = "null";
        } else {
            String simpleName = obj.getClass().getSimpleName();
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int lastDot = simpleName.lastIndexOf('.');
                if (lastDot > 0) {
                    simpleName = simpleName.substring(lastDot + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            suffix = Integer.toHexString(System.identityHashCode(obj));
        }
        sb.append(suffix);
    }

    /**
     * Zero passes; any negative value throws IllegalArgumentException with no message.
     */
    public static int checkNonNegative(int i) {
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException();
    }

    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        // The message goes through String.valueOf, so a null message becomes the text null.
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    /**
     * Index 15 escapes to an explicit 24-bit rate. Indices 13 and 14 fail checkArgument; any other
     * index returns its table value, e.g. 3 gives 48000.
     */
    public static int parseSampleRate(ParsableBitArray bitArray) {
        int index = bitArray.readBits(4);
        if (index == 15) {
            return bitArray.readBits(24);
        }
        Assertions.checkArgument(index < 13);
        return AUDIO_SAMPLE_RATES[index];
    }

    public static boolean hasNalStartCode(byte[] data, int offset) {
        // Needs more than four bytes after offset, so with length 8 and offset 4 the result is
        // false even when the four bytes match.
        if (data.length - offset <= 4) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            if (data[offset + i] != NAL_START_CODE[i]) {
                return false;
            }
        }
        return true;
    }

    public static InputConnection attachHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        // Only fills a missing hint, and only when a connection exists. It takes the first WithHint
        // ancestor and stops at the first parent that is not a View.
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (true) {
                if (parent instanceof View) {
                    if (parent instanceof WithHint) {
                        editorInfo.hintText = ((WithHint) parent).getHint();
                        break;
                    }
                    parent = parent.getParent();
                } else {
                    break;
                }
            }
        }
        return inputConnection;
    }

    /**
     * Reads with parseFully false, so only the object type, sample rate and channel configuration
     * (plus any extension header) are consumed, and no type check is made.
     */
    public static Pair parseAudioSpecificConfigBytes(byte[] data) throws ParserException {
        return parseAudioSpecificConfig(new ParsableBitArray(data), false);
    }

    /**
     * Packs 5 bits of type, a 4-bit frequency index split across both bytes, and 4 bits of channel
     * config; higher bits of each argument are masked off. Example (2, 4, 2): the first byte is 16
     * | 2 = 18 and the second is 0 | 16 = 16, which parse back to (44100, 2).
     */
    public static byte[] buildAudioSpecificConfig(int objectType, int frequencyIndex, int channelConfig) {
        return new byte[]{
                (byte) (((objectType << 3) & 248) | ((frequencyIndex >> 1) & 7)), (byte) (((frequencyIndex << 7) & 128) | ((channelConfig << 3) & 120))
        };
    }

    /**
     * An absent key or a null value gives defaultValue, and a value of type or a subclass of it is
     * returned. Any other type throws IllegalStateException naming the key and both types; e.g. a
     * Long is returned for Long.class but throws for Integer.class.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class<?> type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(
                String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        key, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    @Override
    public String getId() {
        return "";
    }

    /**
     * With parseData false, the tag is peeked with NO_FRAMES_PREDICATE, so its frames are not
     * decoded.
     */
    public static Metadata peekId3Metadata(ExtractorInput input, boolean parseData) throws IOException {
        Id3Decoder.FramePredicate framePredicate;
        // With parseData true, null is passed as the frame predicate, so every frame is decoded.
        if (!parseData) {
            int loadedConstant = Id3Constant.value;
            framePredicate = Id3Decoder.NO_FRAMES_PREDICATE;
        } else {
            framePredicate = null;
        }
        Metadata result = new Id3Peeker().peekId3Data(input, framePredicate);
        // Metadata with no entries is treated the same as no metadata.
        if (result == null || result.length() == 0) {
            return null;
        }
        return result;
    }

    public static void traceLog(String message) {
        // Logs only while LogFlags.TRACE reads true.
        if ((Boolean)LogFlags.TRACE.get()) {
            AdsLog.debug(message);
        }
    }

    /**
     * Doubles and Longs keep their type under the key value; any other object, e.g. an Integer 5,
     * is stored as the string 5.
     */
    public static void putBundleValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    @Override
    public Object getInstance(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider uses the default provider lookup; otherwise only the given provider is
        // asked.
        return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
    }

    @Override
    public void seekMap(SeekMap seekMap) {
    }

    @Override
    public Resource decode(Object obj, int width, int height) {
        // Width and height are ignored. The input must be a File, or the cast throws
        // ClassCastException.
        return new FileResource((File) obj);
    }

    @Override
    public TrackOutput track(int id, int type) {
        // Each call returns a new DummyTrackOutput, which discards the samples written to it.
        return new DummyTrackOutput();
    }

    @Override
    public void endTracks() {
    }

    /**
     * When the flag reads true, returns an immutable one-element set pairing the listener with its
     * executor; otherwise returns an immutable empty set.
     */
    public static final Set createListenerSet(Object listener, Executor executor) {
        if ((Boolean)ListenerFlags.LISTENER_SET.get()) {
            return Collections.singleton(new ListenerWithExecutor(listener, executor));
        }
        return Collections.emptySet();
    }
}
