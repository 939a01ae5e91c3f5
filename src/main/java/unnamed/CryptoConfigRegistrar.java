/*
 * Registers key managers, and the parameter and key serializers and parsers for each group, with
 * KeyRegistry and SerializationRegistry when the class is first loaded. The static initializer
 * constructs the IndexedKeyManager indices once and then calls register, turning a
 * GeneralSecurityException into an ExceptionInInitializerError so class loading fails. register
 * first installs the wrapper, the base config and the base managers (indices 0 and 3). Only
 * outside restricted mode does it go on to add the extended, GCM-SIV, supplementary and trailing
 * groups.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public abstract class CryptoConfigRegistrar {

	static {
		// These instances are created and discarded; registration below builds fresh ones for each
		// index.
		new IndexedKeyManager(0);
		new IndexedKeyManager(3);
		new IndexedKeyManager(4);
		new IndexedKeyManager(2);
		new IndexedKeyManager(6);
		new IndexedKeyManager(7);
		new IndexedKeyManager(5);
		new IndexedKeyManager(8);
		int configNameField = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
		try {
			register();
		} catch (GeneralSecurityException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Also callable directly; any GeneralSecurityException from a registry call propagates to the
	 * caller.
	 */
	public static void register() throws GeneralSecurityException {
		KeyRegistry.registerWrapper(WrapperHolder.WRAPPER);
		BaseConfig.register();
		// Stays 0 unless the GCM-SIV cipher lookup below succeeds.
		int gcmSivSupported = 0;
		KeyRegistry.registerKeyManager(new IndexedKeyManager(0), true);
		KeyRegistry.registerKeyManager(new IndexedKeyManager(3), true);
		ParametersSerializer baseSerializer = BaseSerialization.PARAMETERS_SERIALIZER;
		SerializationRegistry registry = SerializationRegistry.INSTANCE;
		// Base group: parameters serializer and parser, then key serializer and parser, the same
		// four-step pattern each later group repeats.
		registry.registerParametersSerializer(BaseSerialization.PARAMETERS_SERIALIZER);
		registry.registerParametersParser(BaseSerialization.PARAMETERS_PARSER);
		registry.registerKeySerializer(BaseSerialization.KEY_SERIALIZER);
		registry.registerKeyParser(BaseSerialization.KEY_PARSER);
		// In restricted mode only the base key types are registered.
		if (RestrictedMode.isEnabled()) {
			return;
		}
		// Extended group, built around index 2.
		KeyRegistry.registerKeyManager(new IndexedKeyManager(2), true);
		registry.registerParametersSerializer(ExtendedSerialization.PARAMETERS_SERIALIZER);
		registry.registerParametersParser(ExtendedSerialization.PARAMETERS_PARSER);
		registry.registerKeySerializer(ExtendedSerialization.KEY_SERIALIZER);
		registry.registerKeyParser(ExtendedSerialization.KEY_PARSER);
		// GCM-SIV is only registered when the platform provides the cipher.
		try {
			// Only probes availability and discards the Cipher; either exception is swallowed,
			// which leaves the flag at 0 and skips the GCM-SIV group.
			Cipher.getInstance("AES/GCM-SIV/NoPadding");
			gcmSivSupported = 1;
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {}
		if (gcmSivSupported != 0) {
			KeyRegistry.registerKeyManager(new IndexedKeyManager(4), true);
			ParametersSerializer gcmSivSerializer = GcmSivSerialization.PARAMETERS_SERIALIZER;
			SerializationRegistry gcmSivRegistry = SerializationRegistry.INSTANCE;
			gcmSivRegistry.registerParametersSerializer(GcmSivSerialization.PARAMETERS_SERIALIZER);
			gcmSivRegistry.registerParametersParser(GcmSivSerialization.PARAMETERS_PARSER);
			gcmSivRegistry.registerKeySerializer(GcmSivSerialization.KEY_SERIALIZER);
			gcmSivRegistry.registerKeyParser(GcmSivSerialization.KEY_PARSER);
		}
		// Supplementary group, index 5, registered whether or not GCM-SIV was available.
		KeyRegistry.registerKeyManager(new IndexedKeyManager(5), true);
		ParametersSerializer supplementarySerializer = SupplementarySerialization.PARAMETERS_SERIALIZER;
		SerializationRegistry supplementaryRegistry = SerializationRegistry.INSTANCE;
		supplementaryRegistry.registerParametersSerializer(SupplementarySerialization.PARAMETERS_SERIALIZER);
		supplementaryRegistry.registerParametersParser(SupplementarySerialization.PARAMETERS_PARSER);
		supplementaryRegistry.registerKeySerializer(SupplementarySerialization.KEY_SERIALIZER);
		supplementaryRegistry.registerKeyParser(SupplementarySerialization.KEY_PARSER);
		// Indices 6, 7 and 8 are registered as key managers before the trailing serialization
		// group on the same registry.
		KeyRegistry.registerKeyManager(new IndexedKeyManager(6), true);
		KeyRegistry.registerKeyManager(new IndexedKeyManager(7), true);
		KeyRegistry.registerKeyManager(new IndexedKeyManager(8), true);
		supplementaryRegistry.registerParametersSerializer(TrailingSerialization.PARAMETERS_SERIALIZER);
		supplementaryRegistry.registerParametersParser(TrailingSerialization.PARAMETERS_PARSER);
		supplementaryRegistry.registerKeySerializer(TrailingSerialization.KEY_SERIALIZER);
		supplementaryRegistry.registerKeyParser(TrailingSerialization.KEY_PARSER);
	}
}
