/*
 * Runs aapt on target/resources.ap_ and searches its text output, checking that the badging header
 * names BuildConfig's package and version and that every R field appears in the resource table.
 */
package com.mibenex.enchimento;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class PackedResourcesTest {
    private static String aaptDump(String what) throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", what, "target/resources.ap_").start();
        // Only standard output is read and the exit code is ignored, so a failed run yields text
        // that fails the assertions.
        return new String(aapt.getInputStream().readAllBytes());
    }

    @Test
    public void packageIsTheOneBuildConfigDescribes() throws Exception {
        assertTrue(aaptDump("badging").startsWith("package: name='" + BuildConfig.APPLICATION_ID
            + "' versionCode='" + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
    }

    @Test
    public void everyIdInRNamesItsResource() throws Exception {
        String table = aaptDump("resources");
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // For example, id 0x7f010000 in field app_name of class string gives "resource
                // 0x7f010000 <package>:string/app_name:".
                String entry = String.format("resource 0x%08x %s:%s/%s:", field.getInt(null),
                    BuildConfig.APPLICATION_ID, type.getSimpleName(), field.getName());
                assertTrue(entry, table.contains(entry));
            }
        }
    }
}
