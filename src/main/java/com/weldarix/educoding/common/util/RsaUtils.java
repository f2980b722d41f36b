/*
 * Decrypts Base64 text with an RSA public key built into the class, using RSA/ECB/PKCS1Padding.
 * decrypt loads the key through loadPublicKey on every call. It then splits the decoded bytes into
 * cipher-block-sized chunks, decrypts each chunk separately and joins the plaintext in order.
 */
package com.weldarix.educoding.common.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥解密工具包
 *
 */
public final class RsaUtils{
	/** 指定加密算法为RSA **/
	private static String TRANSFORMATION ="RSA/ECB/PKCS1Padding";

	/**
	 * RSA解密
	 * @param encryptedData 密文数据
	 */
	public static String decrypt(String encryptedData) throws Exception {
		int index = 0;
		int blockSize = 0;
		byte[] result = Base64.decode(encryptedData.trim(), Base64.DEFAULT);
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, loadPublicKey()); // 初始化
			// Each chunk goes to doFinal on its own, so the decoded length must be an exact
			// multiple of this size; for example, 256 bytes with a 128-byte block gives two chunks
			// at offsets 0 and 128.
			blockSize = cipher.getBlockSize(); //获取块长度
			ByteArrayOutputStream bos = new ByteArrayOutputStream(64);
            //按块长度分段解密
			while (result.length - index * blockSize>0) {
				bos.write(cipher.doFinal(result, index * blockSize, blockSize));
				index += 1;
			}
			// Bytes are turned into text with the platform default charset.
			return new String(bos.toByteArray());
		}
		catch (Exception exception) {
			// Any failure is rethrown as a plain Exception that carries only the message; the
			// original cause is not attached.
			throw new Exception(exception.getMessage());
		}
	}
	/**
	 * Parses the embedded Base64 X.509 public-key encoding into an RSA PublicKey; a new key object
	 * is built on each call.
	 */
	public static PublicKey loadPublicKey()throws NoSuchAlgorithmException, InvalidKeySpecException {
		/*公钥*/
		String PUBLIC_KEY ="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDAQ1X9lStIUgg2krckSjMcunH7U0CEMo+2rmLSeIGLmBfLvc+y9feKHbR9O1bAyrTcGe7xosv/FDihAr7c4atUSYb3SQshvpfbYIN2xc983OwnNM2fPlXh0KT66ylVAbXASyfQ0uKcnqgsxaWpNZkTqqYy1z/kgoEtMGNZA0YKUwIDAQAB" ;
		/*base64编码解码*/
		byte[] publicKeyBytes = Base64.decode(PUBLIC_KEY,Base64.DEFAULT);
		// 生成密钥
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
		KeyFactory  keyFactory = KeyFactory.getInstance("RSA");
		// 返回
		return keyFactory.generatePublic(keySpec);
	}

}
