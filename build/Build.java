/*
 * Unpacks the main-scope AARs, copying their jars' classes into the classes folder and collecting
 * a -S argument for each non-empty res folder. It then unpacks the test-scope AARs into
 * test-classes only. main adds the output arguments and runs aapt once, so R and resources.ap_
 * cover the app's res and every main AAR's res. unzip handles both the AARs and the jars inside
 * them.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied
 * (their classes into target/classes or target/test-classes), then runs Debian's aapt over the app's
 * res and the AARs' res to make R and target/resources.ap_.
 * Usage: java build/Build.java target
 */
public class Build {
    /**
     * aapt also writes R under each colon-separated package listed here, so library code that
     * reads its own package's R gets the same ids.
     */
    static final String EXTRA_PACKAGES = "android.support.compat:android.support.coordinatorlayout:"
            + "android.support.design:android.support.transition:android.support.v7.appcompat:"
            + "android.support.v7.cardview:android.support.v7.recyclerview:com.android.databinding.library";

    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]);
        // The app's res folder comes before the AARs' -S folders, and aapt takes the first match
        // from left to right, so app resources win.
        List<String> aapt = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", "src/main/res"));
        aapt.addAll(unpackAll(target.resolve("aar/main"), target.resolve("classes")));
        // The test AARs' -S arguments are dropped, so their resources never reach aapt.
        unpackAll(target.resolve("aar/test"), target.resolve("test-classes"));
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        aapt.addAll(Arrays.asList("-J", r.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", EXTRA_PACKAGES));
        // waitFor blocks until aapt exits, and any non-zero code fails the build.
        int code = new ProcessBuilder(aapt).inheritIO().start().waitFor();
        if (code != 0) {
            throw new IllegalStateException("aapt failed with exit code " + code);
        }
    }

    /** Unpacks each AAR in from; returns the -S arguments of the res folders that hold files. */
    static List<String> unpackAll(Path from, Path classes) throws IOException {
        List<String> resArgs = new ArrayList<>();
        // listFiles gives null when from is missing, so a missing AAR folder yields an empty list
        // rather than an error.
        File[] aars = from.toFile().listFiles((dir, name) -> name.endsWith(".aar"));
        if (aars == null) {
            return resArgs;
        }
        // Sorting fixes the -S order. It also fixes which AAR wins when two write the same class
        // path, since later copies replace earlier ones.
        Arrays.sort(aars);
        for (File aar : aars) {
            Path dir = from.resolve(aar.getName().replaceAll("\\.aar$", ""));
            unzip(aar, dir);
            File[] jars = dir.resolve("libs").toFile().listFiles((d, name) -> name.endsWith(".jar"));
            List<File> all = new ArrayList<>(Arrays.asList(jars == null ? new File[0] : jars));
            // classes.jar is copied after the libs jars, so it wins on a shared path; the exists
            // check skips an AAR that has no classes.jar.
            all.add(dir.resolve("classes.jar").toFile());
            for (File jar : all) {
                if (jar.exists()) {
                    unzip(jar, classes);
                }
            }
            File[] res = dir.resolve("res").toFile().listFiles();
            if (res != null && res.length > 0) {
                resArgs.add("-S");
                resArgs.add(dir.resolve("res").toString());
            }
        }
        return resArgs;
    }

    static void unzip(File zip, Path to) throws IOException {
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(file.entries())) {
                Path out = to.resolve(entry.getName()).normalize();
                // Folders are made by createDirectories when a file needs them. Entries that
                // normalize outside to, such as ../x, are skipped, and so are META-INF files.
                if (entry.isDirectory() || !out.startsWith(to) || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = file.getInputStream(entry)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
