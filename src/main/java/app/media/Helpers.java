/*
 * Gathers small static helpers and one stateless object that implements several callback
 * interfaces. The static helpers start Kotlin coroutines with default settings, find cursor
 * columns, mix hashes, escape bytes for text output, attach future callbacks, and check for nulls.
 * The instance methods read a numeric flag, rebuild a Tink AES-CTR-HMAC AEAD key from its proto
 * form, create a fixed pair of extractors, release resources and answer encode requests. The class
 * declares no instance fields, so all of its static instances behave the same and no state is
 * shared between calls.
 */
package app.media;

import android.database.Cursor;
import android.net.Uri;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.internal.KeyParser.KeyParsingFunction;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import com.lormevio.algerie.radiotuner.R;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import measurement.FlagReader;
import measurement.MeasurementFlags;
import measurement.PreloadedFlags;
import measurement.PreloadedFlagsHolder;

import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.Resource;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import mobileads.AesCtrHmacAeadProtoSerialization;
import mobileads.Extractor;
import mobileads.ExtractorConstant;
import mobileads.ExtractorFlag;
import mobileads.ExtractorsFactory;
import mobileads.FirstExtractor;
import mobileads.KindFactory;
import mobileads.LoggingFutureCallback;
import mobileads.Releasable;
import mobileads.ResourceReleaser;
import mobileads.SecondExtractor;

public final class Helpers implements FlagReader, ResourceEncoder, ExtractorsFactory, ResourceReleaser, KeyParsingFunction {
    /**
     * Separate instances of the same stateless class, one per role it fills; since Helpers has no
     * instance fields, any of them could serve any role.
     */
    public static final Helpers protoSerializer = new Helpers();
    public static final Helpers keysetParser = new Helpers();
    public static final Helpers streamReader = new Helpers();
    public static final Helpers tinkFactory = new Helpers();
    public static final KindFactory defaultFactory = new KindFactory(1);
    public static final Helpers defaultInstance = new Helpers();
    public static final int[] nameAttrs = new int[]{android.R.attr.name};
    public static final int[] navHostAttrs = new int[]{R.attr.defaultNavHost, R.attr.navGraph};

    /**
     * Starts block in scope with an empty extra context, so the coroutine runs in the scope's own
     * context, and with DEFAULT start, so it is scheduled at once; the Deferred carries the
     * block's result.
     */
    public static Deferred async(CoroutineScope scope, Function2 block) {
        CoroutineContext context = EmptyCoroutineContext.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        Deferred task = BuildersKt.async(scope, context, start, block);
        return task;
    }

    /**
     * Same defaults as async, but returns a Job that only tracks completion or cancellation, not a
     * value.
     */
    public static Job launch(CoroutineScope scope, Function2 block) {
        CoroutineContext context = EmptyCoroutineContext.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        Job task = BuildersKt.launch(scope, context, start, block);
        return task;
    }

    /**
     * Android's getColumnIndex returns -1 for a missing column, so any non-negative index is
     * accepted as it stands.
     */
    public static int columnIndexOf(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        if (index >= 0) {
            return index;
        } else {
            // retry with the column name quoted in backticks
            StringBuilder quoted = new StringBuilder();
            quoted.append('`');
            quoted.append(columnName);
            quoted.append('`');
            // Uses getColumnIndexOrThrow, so a column missing under both spellings raises
            // IllegalArgumentException instead of returning -1; for columnName "id" the second
            // lookup is for "`id`".
            return cursor.getColumnIndexOrThrow(quoted.toString());
        }
    }

    /**
     * Multiplies, rotates the bits left by 15, then multiplies again, all with int overflow
     * wrapping; zero stays zero, so mixHash(0) is 0.
     */
    public static int mixHash(int value) {
        return 461845907 * Integer.rotateLeft(value * -862048943, 15);
    }

    /**
     * Turns each byte into printable text with backslash escapes, sized first for the case where
     * every byte stays a single character.
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());

        for(int index = 0; index < bytes.size(); ++index) {
            // byteAt returns a signed byte, so value lies in -128..127; bytes 0x80 to 0xFF arrive
            // as negative numbers.
            int value = bytes.byteAt(index);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        if (value != 9) {
                            if (value != 10) {
                                if (value != 11) {
                                    if (value != 12) {
                                        if (value != 13) {
                                            switch(value) {
                                                case 7:
                                                    builder.append("\\a");
                                                    continue;
                                                case 8:
                                                    builder.append("\\b");
                                                    continue;
                                            }

                                            // non-printable bytes become three-digit octal escapes
                                            if (value < 32 || value > 126) {
                                                builder.append('\\');
                                                // The octal digits come from unsigned shifts of the
                                                // sign-extended int, masked to 2, 3 and 3 bits: byte
                                                // 0xFF (value -1) gives 3, 7, 7 and becomes \377,
                                                // while value 1 becomes \001 and 127 becomes \177.
                                                builder.append((char)(48 + (value >>> 6 & 3)));
                                                builder.append((char)(48 + (value >>> 3 & 7)));
                                                value = 48 + (value & 7);
                                            }

                                            // Reached only for printable ASCII 32..126 other than
                                            // the quote, apostrophe and backslash handled above,
                                            // or with value already reset to the last octal digit.
                                            builder.append((char) value);
                                        } else {
                                            builder.append("\\r");
                                        }
                                    } else {
                                        builder.append("\\f");
                                    }
                                } else {
                                    builder.append("\\v");
                                }
                            } else {
                                builder.append("\\n");
                            }
                        } else {
                            builder.append("\\t");
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }

        return builder.toString();
    }

    /**
     * Registers a LoggingFutureCallback built from message and the constant 2; with directExecutor
     * it runs on the thread that completes the future, or at once on this thread if the future is
     * already done.
     */
    public static void attachCallback(ListenableFuture future, String message) {
        Futures.addCallback(future, new LoggingFutureCallback(message, 2), MoreExecutors.directExecutor());
    }

    /**
     * Maps 0..13 to the next number up, so 0 gives 1 and 13 gives 14; every other input, such as
     * 14 or -1, gives 0.
     */
    public static int increment(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            if (value != 5) {
                                if (value != 6) {
                                    if (value != 7) {
                                        if (value != 8) {
                                            if (value != 9) {
                                                if (value != 10) {
                                                    if (value != 11) {
                                                        if (value != 12) {
                                                            return value != 13 ? 0 : 14;
                                                        } else {
                                                            return 13;
                                                        }
                                                    } else {
                                                        return 12;
                                                    }
                                                } else {
                                                    return 11;
                                                }
                                            } else {
                                                return 10;
                                            }
                                        } else {
                                            return 9;
                                        }
                                    } else {
                                        return 8;
                                    }
                                } else {
                                    return 7;
                                }
                            } else {
                                return 6;
                            }
                        } else {
                            return 5;
                        }
                    } else {
                        return 4;
                    }
                } else {
                    return 3;
                }
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * A null value hashes as 0 before mixing, and since mixHash(0) is 0, hashObject(null) returns
     * 0.
     */
    public static int hashObject(Object value) {
        int hash;
        if (value == null) {
            hash = 0;
        } else {
            hash = value.hashCode();
        }

        int mixed = mixHash(hash);
        return mixed;
    }

    /**
     * The same reference, including both null, counts as equal; a null first with a non-null
     * second is unequal; otherwise first's equals decides, so its rules apply even if they are not
     * symmetric.
     */
    public static boolean objectsEqual(Object first, Object second) {
        boolean equal = true;
        if (first != second) {
            if (first == null) {
                equal = false;
            } else {
                equal = first.equals(second);
            }
        }

        return equal;
    }

    /**
     * Fails with IllegalStateException such as "java.lang.String must be set"; getCanonicalName
     * returns null for anonymous and local classes, which String.valueOf turns into the text
     * "null".
     */
    public static void requireSet(Object value, Class type) {
        if (value == null) {
            String typeName = type.getCanonicalName();
            StringBuilder message = new StringBuilder();
            message.append(String.valueOf(typeName));
            message.append(" must be set");
            throw new IllegalStateException(message.toString());
        }
    }

    /**
     * Returns value unchanged, or throws NullPointerException carrying this message when it is
     * null.
     */
    public static Object requireProvided(Object value) {
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    @Override
    public Object read() {
        PreloadedFlags preloaded = PreloadedFlagsHolder.PRELOADED;
        // The flag's long value is cut to int by the cast, so values outside the int range wrap
        // around; the result is boxed as an Integer.
        return Integer.valueOf((int) MeasurementFlags.INSTANCE.get().longFlag());
    }

    @Override
    public Key parseKey(ProtoKeySerialization protoSerialization, SecretKeyAccess access) throws GeneralSecurityException {
        Bytes preloaded = AesCtrHmacAeadProtoSerialization.TYPE_URL_BYTES;
        // A wrong type URL raises IllegalArgumentException, while every later failure in this
        // method raises GeneralSecurityException.
        if (!(protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey"))) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
        } else {
            try {
                // Parses the serialized value with an empty extension registry, so the proto is
                // read without extensions.
                com.google.crypto.tink.proto.AesCtrHmacAeadKey protoKey =
                        com.google.crypto.tink.proto.AesCtrHmacAeadKey.parseFrom(
                                protoSerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());

                // The outer key and both inner keys must all be version 0; they are checked in
                // that order, and the first that fails picks the message.
                if (protoKey.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } else if (protoKey.getAesCtrKey().getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                } else if (protoKey.getHmacKey().getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                } else {
                    AesCtrHmacAeadParameters.Builder parametersBuilder = AesCtrHmacAeadParameters.builder();
                    // Key sizes are taken from the lengths of the stored key bytes, not from
                    // separate size fields, so the parameters always match the key material they
                    // describe.
                    parametersBuilder.setAesKeySizeBytes(protoKey.getAesCtrKey().getKeyValue().size());
                    parametersBuilder.setHmacKeySizeBytes(protoKey.getHmacKey().getKeyValue().size());
                    parametersBuilder.setIvSizeBytes(protoKey.getAesCtrKey().getParams().getIvSize());
                    parametersBuilder.setTagSizeBytes(protoKey.getHmacKey().getParams().getTagSize());
                    parametersBuilder.setHashType(
                            AesCtrHmacAeadProtoSerialization.toHashType(protoKey.getHmacKey().getParams().getHash()));
                    parametersBuilder.setVariant(
                            AesCtrHmacAeadProtoSerialization.toVariant(protoSerialization.getOutputPrefixType()));
                    AesCtrHmacAeadParameters parameters = parametersBuilder.build();
                    AesCtrHmacAeadKey.Builder keyBuilder = AesCtrHmacAeadKey.builder();
                    keyBuilder.setParameters(parameters);
                    // Each key byte string is copied into SecretBytes using insecure access, so
                    // the built key holds its own copy of the secret bytes.
                    keyBuilder.setAesKeyBytes(SecretBytes.copyFrom(
                            protoKey.getAesCtrKey().getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()));
                    keyBuilder.setHmacKeyBytes(SecretBytes.copyFrom(
                            protoKey.getHmacKey().getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()));
                    // Passes on the serialization's id requirement, which may be null, so the
                    // built key uses the same id as its serialized form.
                    keyBuilder.setIdRequirement(protoSerialization.getIdRequirementOrNull());
                    return keyBuilder.build();
                }
            } catch (InvalidProtocolBufferException parseError) {
                // A proto that cannot be parsed is reported as a GeneralSecurityException with a
                // fixed message.
                throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
            }
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map headers) {
        int loadedConstant = ExtractorConstant.value;
        int loadedFlag = ExtractorFlag.value;
        // Ignores uri and headers and returns new extractor objects on each call, so callers never
        // share extractor state; the order is always first, then second.
        Extractor[] extractors = new Extractor[]{new FirstExtractor(), new SecondExtractor()};
        return extractors;
    }

    @Override
    public String getId() {
        return "";
    }

    /**
     * Casts resource to Releasable, so any other type fails with ClassCastException before release
     * is called.
     */
    @Override
    public void release(Object resource) {
        ((Releasable)resource).release();
    }

    @Override
    public boolean encode(Object data, OutputStream stream) {
        // The cast makes a non-Resource argument fail with ClassCastException; otherwise the
        // method writes nothing to the stream and returns false.
        Resource value = (Resource)data;

        return false;
    }
}
