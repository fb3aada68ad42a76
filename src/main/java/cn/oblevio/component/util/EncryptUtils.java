package cn.oblevio.component.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app–server encryption. A text is encrypted with AES-256/CBC under SHA-256 of the key text;
 * the wire form is Base64 of IV + cipher text. The plain text starts with a marker, so a wrong key
 * fails with an exception instead of giving garbage (Utils.decode then tries the default key).
 * Before login both sides use the default key, afterwards the user's access_token.
 */
public class EncryptUtils {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final String DEFAULT_KEY = "o2o-default-key";
	private static final byte[] MARK = { 'O', '2', 'O', 0 };

	public static String encrypt(String text) {
		return encrypt(text, DEFAULT_KEY);
	}

	public static String encrypt(String text, String key) {
		if (text == null) {
			return null;
		}
		try {
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			byte[] plain = text.getBytes(UTF8);
			byte[] marked = Arrays.copyOf(MARK, MARK.length + plain.length);
			System.arraycopy(plain, 0, marked, MARK.length, plain.length);
			byte[] enc = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(marked);
			byte[] out = Arrays.copyOf(iv, iv.length + enc.length);
			System.arraycopy(enc, 0, out, iv.length, enc.length);
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String decrypt(String data) {
		return decrypt(data, DEFAULT_KEY);
	}

	/**
	 * @throws IllegalArgumentException when data is not of this form or key is not its key
	 */
	public static String decrypt(String data, String key) {
		if (data == null) {
			return null;
		}
		byte[] in = Base64.decode(data, Base64.DEFAULT);
		byte[] plain;
		try {
			plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16);
		} catch (Exception e) {
			throw new IllegalArgumentException("not decryptable with this key", e);
		}
		if (plain.length < MARK.length || !Arrays.equals(MARK, Arrays.copyOf(plain, MARK.length))) {
			throw new IllegalArgumentException("not decryptable with this key");
		}
		return new String(plain, MARK.length, plain.length - MARK.length, UTF8);
	}

	public static String toBase64(String text) {
		return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
	}

	public static String decodeBase64(String data) {
		return new String(Base64.decode(data, Base64.DEFAULT), UTF8);
	}

	private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
		if (key == null) {
			throw new IllegalArgumentException("no key");
		}
		byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF8));
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
		return c;
	}
}
