/*
 * Robolectric tests that pin the addresses UrlUtil returns. The inputs covered are built-in
 * defaults, overrides read through SpUtil, the app's "international" metadata, the static
 * App.writeSDCard switch, AES decryption of Base64 addresses, the http-to-https rewrite and the
 * debug flag. Each test first asserts a default, then changes one input and asserts the new
 * result, so the order of assertions inside a test matters.
 */
package com.jalnoren.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.util.Base64;

import com.jalnoren.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilTest {

    @Test
    public void commonAndAccountUrlsFollowTheirOwnDomainSettings() {
        assertEquals("https://api.kidsapp.example/v2/get_all_switch", UrlUtil.getAdSwitchUrl());
        assertEquals("https://account.kidsapp.example/Web/Index/rule", UrlUtil.getPayRule());
        assertEquals("https://res.kidsapp.example/", UrlUtil.getUrl4ResourceUrl());

        SpUtil.putString("common_domain", "http://common.example/");
        SpUtil.putString("account_domain", "http://account.example/");
        assertEquals("http://common.example/v4/get_third_config", UrlUtil.getAdConfigUrl());
        assertEquals("http://account.example/V2/ParentsCenter/gethtml5?code=sold_out_inform", UrlUtil.getSoldOutH5());
    }

    @Test
    public void url4JsonDependsOnTheInternationalMetaData() {
        assertEquals("https://api.kidsapp.example/v4/get_int_recommend", UrlUtil.getUrl4Json());
        App app = App.get();
        // This flips the "international" flag in the installed package's metadata through the
        // Robolectric shadow. The assertion above runs before the change, with the metadata as the
        // app ships it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("international", false);
        assertEquals("https://api.kidsapp.example/get_media_data", UrlUtil.getUrl4Json());
    }

    @Test
    public void releaseResourceUrlReadsTheStoreThatWriteSDCardSelects() throws Exception {
        assertEquals("http://apic.kidsapp.example/", UrlUtil.getReleaseResourceUrl());
        SpUtil.putString("resource_url", "https://sp.example/");
        assertEquals("https://sp.example/", UrlUtil.getReleaseResourceUrl());

        // Once this static flag is set, the SpUtil value written above no longer counts. With no
        // keychain file written yet, the default comes back.
        App.writeSDCard = true;
        try {
            assertEquals("http://apic.kidsapp.example/", UrlUtil.getReleaseResourceUrl());
            Properties properties = new Properties();
            properties.setProperty("resource_url", "https://keychain.example/");
            // The file name and the "resource_url" key must match what getReleaseResourceUrl
            // reads. Properties.store writes them in the standard key=value text format.
            File file = new File(Environment.getExternalStorageDirectory(), ".jalnoren_keychain");
            try (OutputStream out = new FileOutputStream(file)) {
                properties.store(out, null);
            }
            assertEquals("https://keychain.example/", UrlUtil.getReleaseResourceUrl());
        } finally {
            // The flag is static, so it would otherwise stay set for later tests running in the
            // same JVM.
            App.writeSDCard = false;
        }
    }

    @Test
    public void getUrlDecodesWithTheGivenKeyAndGivesNullOnAWrongOne() throws Exception {
        // These 16 ASCII characters give 16 UTF-8 bytes, an AES-128 key. The encryption uses the
        // transformation getUrl is expected to reverse.
        String key = "0123456789abcdef";
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        String encoded = Base64.encodeToString(
                cipher.doFinal("https://cdn.example/a".getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);

        assertEquals("https://cdn.example/a", UrlUtil.getUrl(encoded, key));
        // Decrypting with a different key of the same length must return null rather than throw.
        assertNull(UrlUtil.getUrl(encoded, "fedcba9876543210"));
    }

    @Test
    public void httpsUrlOnlyRewritesHttpUrlsWithAMarker() {
        // An http URL with a kidsapp host or a kidsweb query is rewritten. An http URL with
        // neither is kept, a non-http scheme is left alone, and null passes through.
        assertEquals("https://a.kidsapp.example/x", UrlUtil.getHttpsUrl("http://a.kidsapp.example/x"));
        assertEquals("https://host/x?k=kidsweb", UrlUtil.getHttpsUrl("http://host/x?k=kidsweb"));
        assertEquals("http://other.example/x", UrlUtil.getHttpsUrl("http://other.example/x"));
        assertEquals("ftp://kids-app/x", UrlUtil.getHttpsUrl("ftp://kids-app/x"));
        assertNull(UrlUtil.getHttpsUrl(null));
    }

    @Test
    public void refundAndLoginOutUrlsFollowTheDebugFlag() {
        assertEquals("https://cdnjs.kidsapp.example/combineVip/#/h5/refund/index_and", UrlUtil.getRefundUrl());
        assertEquals("https://udb.kidsapp.example/OAuthApi/ApplyDeleteAccount", UrlUtil.getLoginOutUrl());
        // The debug field moves both addresses to other hosts, and the login-out one also drops to
        // plain http.
        App.get().debug = true;
        assertEquals("https://h5.beta.kids-app.example/combineVip/#/h5/refund/index_and", UrlUtil.getRefundUrl());
        assertEquals("http://udb.Development.platform.kidsapp.example/OAuthApi/ApplyDeleteAccount",
                UrlUtil.getLoginOutUrl());
    }
}
