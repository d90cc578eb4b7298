/*
 * Looks up the signing signatures of the "me.parlor" package and feeds each one, as bytes, into a
 * separate SHA MessageDigest. A missing package or an unavailable digest algorithm is caught and
 * ignored.
 */
package me.parlor.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FacebookKeyHashUtils {
    public static void printHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo("me.parlor", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest is created for each signature, so each one is hashed on its own.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // nothing to do
        }
    }
}
