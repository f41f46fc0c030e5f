/*
 * Checks the static helpers in Helpers under Robolectric: byte-string escaping, cursor column
 * lookup, hashing and a wrapping counter, a null guard, the Tink key parser exposed as
 * tinkFactory, and the coroutine builders. Each test calls the helpers directly and compares the
 * results with fixed expected values, so no state passes between tests.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.internal.AesCtrHmacAeadProtoSerialization;
import com.google.crypto.tink.util.SecretBytes;
import com.google.protobuf.ByteString;
import java.security.GeneralSecurityException;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void escapeBytesEscapesQuotesControlsAndNonPrintables() {
        // Trace of the expected text: the quote, the apostrophe and the backslash each gain a
        // backslash. Bytes 9 to 13, 7 and 8 become the letter escapes t, n, v, f, r, a and b, and
        // 'a' stays as it is. 200 and 0 have no letter escape, so they become three-digit octal;
        // 200 is 3*64 + 1*8 + 0, hence \310.
        ByteString bytes = ByteString.copyFrom(new byte[]{'"', '\'', '\\', 9, 10, 11, 12, 13, 7, 8, 'a', (byte) 200, 0});
        assertEquals("\\\"\\'\\\\\\t\\n\\v\\f\\r\\a\\ba\\310\\000", Helpers.escapeBytes(bytes));
    }

    @Test
    public void columnIndexOfFallsBackToTheQuotedName() {
        // The second column is named with backticks, so a lookup of the bare name must find it
        // through the quoted form.
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "`name`"});
        assertEquals(0, Helpers.columnIndexOf(cursor, "id"));
        assertEquals(1, Helpers.columnIndexOf(cursor, "name"));
        // A name found neither bare nor quoted is expected to throw rather than return -1.
        assertThrows(IllegalArgumentException.class, () -> Helpers.columnIndexOf(cursor, "missing"));
    }

    @Test
    public void hashingIncrementAndRequireSet() {
        // mixHash keeps 0 at 0. hashObject(1) is expected to equal mixHash(1), so boxed values go
        // through the same mix, and null gives 0.
        assertEquals(0, Helpers.mixHash(0));
        assertEquals(-1017931171, Helpers.mixHash(1));
        assertEquals(-1017931171, Helpers.hashObject(1));
        assertEquals(0, Helpers.hashObject(null));
        // increment counts up to 14; 14 then wraps to 0, and the negative input -1 also gives 0.
        assertEquals(1, Helpers.increment(0));
        assertEquals(14, Helpers.increment(13));
        assertEquals(0, Helpers.increment(14));
        assertEquals(0, Helpers.increment(-1));
        // A non-null value passes without throwing.
        Helpers.requireSet("x", String.class);
        assertEquals("java.lang.String must be set",
                assertThrows(IllegalStateException.class, () -> Helpers.requireSet(null, String.class)).getMessage());
        // An anonymous class has no canonical name in Java, and the expected message reads null
        // there. So the message is built from the canonical name, which for String is
        // java.lang.String.
        Class<?> anonymous = new Object() { }.getClass();
        assertEquals("null must be set",
                assertThrows(IllegalStateException.class, () -> Helpers.requireSet(null, anonymous)).getMessage());
    }

    @Test
    public void parsesAesCtrHmacKeyAndRejectsOthers() throws Exception {
        // A 16-byte AES and 32-byte HMAC-SHA256 key in the TINK variant with id 42, so the round
        // trip also carries the output prefix and the id requirement.
        AesCtrHmacAeadParameters parameters = AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(16)
                .setHmacKeySizeBytes(32).setIvSizeBytes(16).setTagSizeBytes(16)
                .setHashType(AesCtrHmacAeadParameters.HashType.SHA256)
                .setVariant(AesCtrHmacAeadParameters.Variant.TINK).build();
        AesCtrHmacAeadKey key = AesCtrHmacAeadKey.builder().setParameters(parameters)
                .setAesKeyBytes(SecretBytes.randomBytes(16)).setHmacKeyBytes(SecretBytes.randomBytes(32))
                .setIdRequirement(42).build();
        // Serialized with the library's own proto serializer; parseKey must rebuild a key equal to
        // the original.
        ProtoKeySerialization serialized = AesCtrHmacAeadProtoSerialization.serializeKey(key, InsecureSecretKeyAccess.get());
        assertTrue(Helpers.tinkFactory.parseKey(serialized, InsecureSecretKeyAccess.get()).equalsKey(key));

        // The same bytes under a different type URL must be refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Helpers.tinkFactory.parseKey(withValue(serialized,
                "type.googleapis.com/google.crypto.tink.AesGcmKey", serialized.getValue()), InsecureSecretKeyAccess.get()));
        // Re-encodes the same key proto with only the version field changed to 1, to reach the
        // version check.
        ByteString version1 = com.google.crypto.tink.proto.AesCtrHmacAeadKey.parseFrom(serialized.getValue())
                .toBuilder().setVersion(1).build().toByteString();
        assertEquals("Only version 0 keys are accepted", assertThrows(GeneralSecurityException.class,
                () -> Helpers.tinkFactory.parseKey(withValue(serialized, serialized.getTypeUrl(), version1), InsecureSecretKeyAccess.get())).getMessage());
        // A single 0xff byte is not a valid key proto, so parsing fails with the generic message
        // rather than the version one.
        assertEquals("Parsing AesCtrHmacAeadKey failed", assertThrows(GeneralSecurityException.class,
                () -> Helpers.tinkFactory.parseKey(withValue(serialized, serialized.getTypeUrl(),
                        ByteString.copyFrom(new byte[]{(byte) 0xff})), InsecureSecretKeyAccess.get())).getMessage());
    }

    /**
     * Copies a serialization while swapping the type URL and the value; material type, output
     * prefix and id requirement are kept, so only the two tested fields differ.
     */
    private static ProtoKeySerialization withValue(ProtoKeySerialization s, String typeUrl, ByteString value)
            throws GeneralSecurityException {
        return ProtoKeySerialization.create(typeUrl, value, s.getKeyMaterialType(), s.getOutputPrefixType(),
                s.getIdRequirementOrNull());
    }

    @Test
    public void buildersRunTheirBlock() {
        // The Unconfined dispatcher starts a coroutine on the calling thread right away, so a
        // block that never suspends has finished before async or launch returns.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        // The block is a two-argument function of receiver and continuation; returning a plain
        // value means it completes without suspending.
        Deferred result = Helpers.async(scope, (receiver, continuation) -> "done");
        // getCompleted throws if the Deferred is not yet complete, so this also checks that the
        // block ran eagerly.
        assertEquals("done", result.getCompleted());
        // A one-element array lets the lambda set a flag, because captured locals must be
        // effectively final.
        boolean[] ran = new boolean[1];
        Job job = Helpers.launch(scope, (receiver, continuation) -> {
            ran[0] = true;
            return Unit.INSTANCE;
        });
        assertTrue(ran[0]);
        assertTrue(job.isCompleted());
    }
}
