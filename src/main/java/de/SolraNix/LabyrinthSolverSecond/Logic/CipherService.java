/*
 * Encrypts strings with DES in CBC mode with PKCS5 padding and writes the cipher bytes as
 * semicolon-separated signed decimals, then reverses both steps. enCrypt and deCrypt each build a
 * fresh Cipher through getCipher, so the class keeps no state between calls. Both catch every
 * exception and return an empty string.
 */
package de.SolraNix.LabyrinthSolverSecond.Logic;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CipherService {
	/**
	 * 
	 * @param opmode Verschlüsseln/Entschlüsseln?
	 * @param key Passwort
	 * @return Passende Verschlüsselungsklasse (javax.crypto.Cipher)
	 */
	private static Cipher getCipher(int opmode, byte[] key) throws Exception{
		assert (opmode == Cipher.ENCRYPT_MODE) || (opmode == Cipher.DECRYPT_MODE);
		assert key != null;
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		//Initialisierungsvektor
		IvParameterSpec initVector = new IvParameterSpec(new byte[]{0x10,0x10,0x01,0x04,0x01,0x01,0x01,0x02});
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		// DESKeySpec takes the first 8 key bytes and throws InvalidKeyException for fewer, so a
		// key like "abc" makes both public methods return an empty string.
		SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key));
		// The same constant IV on every call lets decryption match encryption without storing the
		// IV.
		cipher.init(opmode, secretKey,initVector);
		return cipher;
	}
	
	/**
	 * Entschlüsselt einen Text mit einem Passwort.
	 * @param crc Zu entschlüsselnder Text.
	 * @param key Passwort.
	 * @return Clear-Text
	 */
	public static String deCrypt(String crc, String key) {
		try{
			Cipher cipher1 = getCipher(Cipher.DECRYPT_MODE, key.getBytes("UTF-8"));
			byte[] verschluesselt = cipher1.doFinal(myStringToByteArray(crc));
			return new String(verschluesselt);
		}catch(Exception e){
			Logger.getAnonymousLogger().log(Level.SEVERE, e.toString());
		}
		return "";
	}
	
	
	/**
	 * this is a converter, which convert a string to a Byte Array.
	 * 
	 * @param text semicolon separated byte values
	 * @return vector of bytes
	 */
	private static byte[] myStringToByteArray(String text){
	
		// Example: "12;-3;100" gives {12, -3, 100}; an empty token or a value outside -128..127
		// throws NumberFormatException.
		String[] tokens = text.split(";");
		byte[] result = new byte[tokens.length];
		
		for (int i = 0; i < tokens.length; i++) {
			result[i] = Byte.valueOf( tokens[i]);
		}
		
		
		return result;
	}
	
	private static String myByteArrayToString(byte[] input){
		
		String result = "";
		
		for (int i = 0; i < input.length; i++) {
			int value = input[i];
			result += String.valueOf(value);
			if (i < input.length -1){
				result +=";";
			}
		}
		
		return result;
	}
	
	/**
	 * Verschlüsselt den Clear-Text mit einem Passwort.
	 * @param crc Zu verschlüsselnder Text
	 * @param myKey Passwort
	 * @return Verschlüsselter Text
	 */
	public static String enCrypt(String crc, String myKey){
		try{
			byte[] key = myKey.getBytes("UTF-8");
			Cipher enc = getCipher(Cipher.ENCRYPT_MODE, key);
			// PKCS5 padding rounds up to the next multiple of 8 bytes: 5 text bytes give 8, and
			// exactly 8 give 16.
			byte[] encryptedText = enc.doFinal(crc.getBytes());
			return myByteArrayToString(encryptedText);
		}catch(Exception e){
			e.printStackTrace();
		}
		return "";
	}
	
}
