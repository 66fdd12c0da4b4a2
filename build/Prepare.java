import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (java build/Prepare.java BASEDIR TARGET):
 * 1. copies src/main/java to TARGET/app-src, less the files named in build/excluded-sources.txt;
 * 2. unpacks classes.jar and libs/*.jar of every AAR in TARGET/aars onto TARGET/classes
 *    (META-INF/*.kotlin_module kept; less the classes that stubs/ replaces and OpenCV's Java API, see
 *    {@link #unpackJar}) and their res folders to TARGET/aar-res;
 * 3. runs Debian's aapt over src/main/res and the AARs' res: R.java for the app and for each
 *    library package, and the resource apk that Robolectric loads (test_config.properties).
 */
public class Prepare {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** Packages whose R is given in src/main/java with pinned ids: aapt makes no second one. */
    static final Set<String> GIVEN_R = Set.of("androidx.recyclerview", "androidx.lifecycle.runtime");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        copySources(base, target);
        List<String[]> aars = unpackAars(base, target);
        runAapt(base, target, aars);
    }

    static void copySources(Path base, Path target) throws IOException {
        List<String> excluded = Files.readAllLines(base.resolve("build/excluded-sources.txt")).stream()
                .map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toList());
        Path src = base.resolve("src/main/java"), out = target.resolve("app-src");
        deleteTree(out);
        int[] counts = new int[2];
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (excluded.stream().anyMatch(e -> e.endsWith("/**") ? rel.startsWith(e.substring(0, e.length() - 2)) : rel.equals(e))) {
                    counts[1]++;
                    continue;
                }
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                counts[0]++;
            }
        }
        System.out.println("Prepare: " + counts[0] + " source files built, " + counts[1] + " left out (build/excluded-sources.txt)");
    }

    /** Returns, for each AAR with resources, {package, res folder}. */
    static List<String[]> unpackAars(Path base, Path target) throws IOException {
        Path aarDir = target.resolve("aars"), classes = target.resolve("classes"), resOut = target.resolve("aar-res");
        List<String[]> result = new ArrayList<>();
        if (!Files.isDirectory(aarDir)) return result;
        Files.createDirectories(classes);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = resOut.resolve(name);
            String pkg = null;
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unpackJar(in, classes, base.resolve("stubs"));
                        }
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        hasRes = true;
                        Path dest = res.resolve(n);
                        Files.createDirectories(dest.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            byte[] data = in.readAllBytes();
                            if (n.startsWith("res/values") && n.endsWith(".xml")) data = adaptForAapt(data);
                            else if (n.startsWith("res/layout") && n.endsWith(".xml")) {
                                // aapt 1 does not take an @id that the layout defines further down
                                data = new String(data, StandardCharsets.UTF_8).replace("\"@id/", "\"@+id/").getBytes(StandardCharsets.UTF_8);
                            }
                            Files.write(dest, data);
                        }
                    } else if (n.equals("AndroidManifest.xml")) {
                        try (InputStream in = zip.getInputStream(e)) {
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                            if (m.find()) pkg = m.group(1);
                        }
                    }
                }
            }
            if (hasRes && pkg != null) result.add(new String[]{pkg, res.resolve("res").toString()});
        }
        return result;
    }

    /**
     * The copy of a library's values that Debian's aapt (API 29) reads: lines naming android:lStar
     * (newer than API 29) are left out (R gets it back in {@link #addLStar}), a bare {@code <id name=.../>} becomes {@code <item type="id" .../>}, and a
     * format given again to a framework attribute in a styleable is dropped.
     */
    static byte[] adaptForAapt(byte[] data) {
        String text = new String(data, StandardCharsets.UTF_8);
        text = Arrays.stream(text.split("\n", -1)).filter(l -> !l.contains("android:lStar")).collect(Collectors.joining("\n"));
        text = text.replaceAll("<id name=", "<item type=\"id\" name=")
                .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A class whose source stubs/ holds is left to javac. OpenCV's Java API (org.opencv.core, imgproc, …)
     * comes from the served desktop build (org.openpnp:opencv), whose natives load here: of OpenCV's
     * Android build only its Android packages are unpacked, and a copy of the rest left by an earlier
     * build is removed.
     */
    static void unpackJar(InputStream in, Path classes, Path stubs) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) continue;
            if (Files.exists(stubs.resolve(n.replaceAll("(\\$[^/]*)?\\.class$", ".java")))) continue;
            Path dest = classes.resolve(n);
            if (n.matches("org/opencv/(?!android/|engine/|osgi/)[^/]+/.*")) {
                Files.deleteIfExists(dest);
                continue;
            }
            Files.createDirectories(dest.getParent());
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void runAapt(Path base, Path target, List<String[]> aars) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        if (!Files.exists(manifest)) return;
        Path rOut = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", rOut.toString(), "-F", apk.toString()));
        Path res = base.resolve("src/main/res"), assets = base.resolve("src/main/assets");
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Set<String> packages = new TreeSet<>();
        for (String[] aar : aars) {
            cmd.addAll(List.of("-S", aar[1]));
            if (!GIVEN_R.contains(aar[0])) packages.add(aar[0]);
        }
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        for (String given : GIVEN_R) deleteTree(rOut.resolve(given.replace('.', '/')));
        try (Stream<Path> files = Files.walk(rOut)) {
            for (Path r : (Iterable<Path>) files.filter(f -> f.endsWith("R.java"))::iterator) addLStar(r);
        }
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=com.velmevex.sebit\n");
    }

    /**
     * androidx.core reads styleable ColorStateListItem_android_lStar, which API 29's aapt cannot make:
     * the framework attribute (android.R.attr.lStar, there on the SDK the app runs on) is put back
     * into the ColorStateListItem array at its sorted place, and the indexes after it move on.
     */
    static void addLStar(Path rJava) throws IOException {
        String text = Files.readString(rJava);
        Matcher array = Pattern.compile("int\\[\\] ColorStateListItem = \\{([^}]*)\\}").matcher(text);
        if (!array.find() || text.contains("ColorStateListItem_android_lStar")) return;
        List<Long> ids = new ArrayList<>();
        for (String id : array.group(1).split(",")) if (!id.isBlank()) ids.add(Long.decode(id.trim()));
        long lStar = 0x01010647L;
        int at = 0;
        while (at < ids.size() && ids.get(at) < lStar) at++;
        ids.add(at, lStar);
        String values = ids.stream().map(id -> String.format("0x%08x", id)).collect(Collectors.joining(", "));
        StringBuilder out = new StringBuilder(text.substring(0, array.start(1))).append(' ').append(values).append(' ');
        Matcher index = Pattern.compile("(public static final int ColorStateListItem_\\w+ = )(\\d+);").matcher(text.substring(array.end(1)));
        StringBuffer rest = new StringBuffer();
        while (index.find()) {
            int i = Integer.parseInt(index.group(2));
            index.appendReplacement(rest, index.group(1) + (i >= at ? i + 1 : i) + ";");
        }
        index.appendTail(rest);
        out.append(rest.toString().replaceFirst("(public static final int ColorStateListItem_)",
                "public static final int ColorStateListItem_android_lStar = " + at + ";\n        $1"));
        Files.writeString(rJava, out.toString());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
