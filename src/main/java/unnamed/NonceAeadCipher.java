/*
 * Wraps ByteKeyCipher as an AEAD scheme that draws a random nonce for each message and stores it
 * in front of the ciphertext, so decrypt reads the nonce back from the same bytes. The variant
 * fixes both the nonce length and the ByteKeyCipher mode.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class NonceAeadCipher implements ProvidedType
{
	public final int variant;
	public final ByteKeyCipher cipher;



	/**
	 * Variant 0 uses a 12-byte nonce, any other variant a 24-byte nonce.
	 */
	public NonceAeadCipher(final byte[] key, int variant) throws GeneralSecurityException
	{
		this.variant = variant;

		switch(variant)
		{
			// Only variant 1 selects ByteKeyCipher mode 1; every other variant uses mode 0,
			// including variants that use a 24-byte nonce.
			case 1 -> cipher = new ByteKeyCipher(key, 1);
			default -> cipher = new ByteKeyCipher(key, 0);
		}
	}



	// Returns nonce + ciphertext
	@Override
	public final byte[] encrypt(final byte[] plaintext, byte[] associatedData) throws GeneralSecurityException
	{
		switch(variant)
		{
			case 0 ->
			{
				// The buffer holds the nonce, the ciphertext and 16 extra bytes; a 10-byte
				// plaintext gives 12 + 10 + 16 = 38 bytes.
				ByteBuffer wrapped = ByteBuffer.allocate(12 + plaintext.length + 16);
				final byte[] nonce = SecureRandomUtil.randomBytes(12);
				wrapped.put(nonce);
				cipher.encrypt(wrapped, nonce, plaintext, associatedData);
				return wrapped.array();
			}
		}

		ByteBuffer wrapped = ByteBuffer.allocate(24 + plaintext.length + 16);
		final byte[] nonce = SecureRandomUtil.randomBytes(24);
		wrapped.put(nonce);
		cipher.encrypt(wrapped, nonce, plaintext, associatedData);
		return wrapped.array();
	}

	// Returns plaintext
	@Override
	public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException
	{
		switch(variant)
		{
			case 0 ->
			{
				// 28 is the 12-byte nonce plus those 16 bytes, the smallest input possible for an
				// empty plaintext.
				if(ciphertext.length < 28)
					throw new GeneralSecurityException("ciphertext too short");
				final byte[] nonce = Arrays.copyOf(ciphertext, 12);
				return cipher.decrypt(ByteBuffer.wrap(ciphertext, 12, ciphertext.length - 12), nonce, associatedData);
			}
		}

		if(ciphertext.length < 40)
			throw new GeneralSecurityException("ciphertext too short");
		final byte[] nonce = Arrays.copyOf(ciphertext, 24);
		return cipher.decrypt(ByteBuffer.wrap(ciphertext, 24, ciphertext.length - 24), nonce, associatedData);
	}
}
