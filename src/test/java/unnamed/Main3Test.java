package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main3Test {

    private static byte[] encrypt(String transformation, java.security.Key key, String iv, String text) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void decodeAndDecryptHelpersRoundTrip() throws Exception {
        String text = "{\"url\":\"https://a.example/视频\"}";
        byte[] aes = encrypt("AES/CBC/PKCS5Padding", new SecretKeySpec(Main3Kt.getAesKey().getBytes(StandardCharsets.UTF_8), "AES"), Main3Kt.getAesIv(), text);
        assertEquals(text, Main3Kt.decode(Base64.getEncoder().encodeToString(aes)));
        assertEquals("", Main3Kt.decode("not base64 at all"));

        byte[] aes256 = encrypt("AES/CBC/PKCS5Padding", new SecretKeySpec("ayq2ma6phhohnmd11d4u0kkc3fdvvg3p".getBytes(StandardCharsets.UTF_8), "AES"), "b3t069ijy7pirw0j", text);
        assertEquals(text, Main3Kt.decrypt_aes_256(aes256));

        byte[] des = encrypt("desede/CBC/PKCS5Padding", SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec("dsawdf634eebGFHITR5UT9kS0".getBytes())), "32456738", text);
        assertEquals(text, Main3Kt.des_decode(Base64.getEncoder().encodeToString(des)));

        assertEquals("900150983CD24FB0D6963F7D28E17F72", Main3Kt.doSign("abc"));
        assertEquals(256, Base64.getDecoder().decode(Main3Kt.encryptRsa(text)).length);
    }
}
