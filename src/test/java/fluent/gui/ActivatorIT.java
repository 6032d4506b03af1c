/*
 * Boots an embedded OSGi framework whose cache is cleaned on first init and installs the library's
 * bundle with its layout dependencies. It checks that the bundle starts, that a class loaded
 * through it belongs to that bundle, and that stopping the bundle returns it to RESOLVED. The
 * framework is stopped in finally, so a failed assertion does not leave it running.
 */
package fluent.gui;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

/**
 * Starts the packaged bundle in Apache Felix, with MigLayout's bundles beside it.
 */
public class ActivatorIT {

    @Test
    public void bundleStartsBuildsATableAndStops() throws Exception {
        Map<String, String> config = new HashMap<>();
        config.put(Constants.FRAMEWORK_STORAGE, new File("target/felix-cache").getAbsolutePath());
        config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        Felix felix = new Felix(config);
        felix.start();
        try {
            BundleContext context = felix.getBundleContext();
            context.installBundle(jar("miglayout.core.jar"));
            context.installBundle(jar("miglayout.swing.jar"));
            Bundle bundle = context.installBundle(jar("bundle.jar"));
            bundle.start();
            assertEquals(Bundle.ACTIVE, bundle.getState());

            Class<?> table = bundle.loadClass("fluent.gui.impl.swing.FluentTable");
            Object instance = table.getConstructor(String.class).newInstance("tabela");
            // FrameworkUtil.getBundle maps the class back to the bundle that defined it, showing
            // it did not come from the test class path.
            assertEquals(bundle, org.osgi.framework.FrameworkUtil.getBundle(instance.getClass()));

            bundle.stop();
            assertEquals(Bundle.RESOLVED, bundle.getState());
        } finally {
            felix.stop();
            // Waits at most ten seconds for the framework to shut down.
            felix.waitForStop(10000);
        }
    }

    /**
     * Each jar's location comes from a system property of that name and is turned into a file URL
     * for installBundle.
     */
    private static String jar(String property) {
        return new File(System.getProperty(property)).toURI().toString();
    }
}
