// Build step run by Maven (exec-maven-plugin, phase generate-sources) as a single-file Java program.
// 1. Unpacks classes.jar (and libs/*.jar) of every AAR into target/classes (main) or target/test-classes
//    (test), because Maven puts no AAR on a class path but always puts those two folders on it.
// 2. Copies each AAR's res/ (with two fixes for the Android 10 aapt) and links all of them plus the app's
//    res/ with Debian's aapt into target/android/resources.ap_, generating R.java for the app package and
//    every library package (--extra-packages), then compiles those R classes into target/classes.
// 3. Writes com/android/tools/test_config.properties so Robolectric loads that resource APK and manifest.
// 4. Copies src/main/java to target/app-src less the files and folders listed in build-excludes.txt,
//    which the compilers read: files that do not compile yet stay out without being moved.
// Usage: java AndroidPrep.java <basedir> <buildDir> <mainAarList> <testAarList> <package> <excludesFile>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.tools.*;

public class AndroidPrep {
    static final String FRAMEWORK = System.getProperty("android.framework.res",
            "/usr/share/android-framework-res/framework-res.apk");
    static final String AAPT = System.getProperty("aapt", "aapt");

    /**
     * Positional arguments: a[0] project base, a[1] build folder, a[2] and a[3] files listing the
     * main and test AARs, a[4] app package, a[5] excludes file.
     */
    public static void main(String[] a) throws Exception {
        Path base = Paths.get(a[0]), build = Paths.get(a[1]);
        List<Path> mainAars = readList(Paths.get(a[2])), testAars = readList(Paths.get(a[3]));
        String appPackage = a[4];
        Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
        Path android = build.resolve("android"), libRes = android.resolve("lib-res"), gen = android.resolve("r-src");
        Path assets = android.resolve("assets"), manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res"), appAssets = base.resolve("src/main/assets");

        // This runs before the up-to-date check, so target/app-src is rebuilt on every run, even
        // when the resource steps are skipped.
        copySources(base.resolve("src/main/java"), build.resolve("app-src"), Paths.get(a[5]));

        // Skip when nothing changed since the last run (same AARs, same app res/assets/manifest, outputs present).
        long t0 = System.nanoTime();
        // The stamp joins each AAR path with its size, then every path under the manifest and app
        // res with its modification time, then the app assets (walked twice, as both arguments),
        // then this script's own time.
        String stamp = stampOf(mainAars, testAars, manifest, appRes)
                + stampOf(List.of(), List.of(), appAssets, appAssets)
                + Files.getLastModifiedTime(base.resolve("tools/AndroidPrep.java")) + "\n";
        Path stampFile = android.resolve("stamp.txt");
        // The R.class check forces a rebuild when target/classes was cleaned while target/android
        // and its stamp survived.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(classes.resolve(appPackage.replace('.', '/') + "/R.class"))) {
            System.out.println("[AndroidPrep] up to date");
            return;
        }
        // Clearing the whole android folder also deletes the old stamp, so a run that fails later
        // leaves no stamp and the next run starts over.
        deleteTree(android);
        Files.createDirectories(classes); Files.createDirectories(testClasses); Files.createDirectories(assets);
        // A TreeSet keeps library packages sorted and free of duplicates, so the --extra-packages
        // value is the same from run to run.
        Set<String> packages = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        int n = 0;
        // Main AARs come first, then test AARs. Their classes go to different folders, but the res
        // and assets of both go into the one aapt run, with test res after main res in resDirs.
        for (boolean test : new boolean[] {false, true}) {
            for (Path aar : test ? testAars : mainAars) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path resOut = libRes.resolve(name);
                boolean hasRes = false;
                try (ZipFile z = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String en = e.getName();
                        if (e.isDirectory()) continue;
                        // Every jar is unpacked into the same folder with REPLACE_EXISTING, so a
                        // class present in two AARs ends up as the copy from the later one.
                        if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
                            try (InputStream in = z.getInputStream(e)) { unjar(in, test ? testClasses : classes); }
                        } else if (en.startsWith("res/")) {
                            hasRes = true;
                            Path out = resOut.resolve(en);
                            Files.createDirectories(out.getParent());
                            byte[] data = z.getInputStream(e).readAllBytes();
                            // Only values*.xml files go through fixValues; all other res files
                            // keep their bytes.
                            if (en.startsWith("res/values") && en.endsWith(".xml")) data = fixValues(data);
                            Files.write(out, data);
                        } else if (en.startsWith("assets/")) {
                            // substring(7) drops the leading "assets/" but keeps any subfolders.
                            // All AARs write into one assets folder, so the later AAR wins on a
                            // clash.
                            Path out = assets.resolve(en.substring(7));
                            Files.createDirectories(out.getParent());
                            try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                        } else if (en.equals("AndroidManifest.xml")) {
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(
                                    new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                            // Only the first package attribute counts. A library declaring the
                            // app's own package is left out, since the app's R already comes from
                            // the -M manifest.
                            if (m.find() && !m.group(1).equals(appPackage)) packages.add(m.group(1));
                        }
                    }
                }
                // Entries were written under their full res/... path, so the folder handed to aapt
                // is resOut/res.
                if (hasRes) resDirs.add(resOut.resolve("res"));
                n++;
            }
        }
        // App assets are copied after the AARs' assets, so they replace library files with the
        // same path.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        System.out.println("[AndroidPrep] unpacked " + n + " AARs, " + resDirs.size() + " with res/, "
                + packages.size() + " library packages");

        // aapt: app res first (highest priority), then the libraries' res as overlays.
        List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", android.resolve("resources.ap_").toString(), "-A", assets.toString(),
                "--extra-packages", String.join(":", packages)));
        // Without an app res folder, the library folders are the only -S inputs.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Files.createDirectories(gen);
        Process p;
        try {
            // Merging stderr into stdout lets one readAllBytes drain all output before waitFor, so
            // the child cannot stall on a full pipe.
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run aapt: apt-get install -y aapt android-framework-res", e);
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // aapt's output is printed only when it exits non-zero.
        if (p.waitFor() != 0) { System.err.println(out); throw new IllegalStateException("aapt failed"); }

        // Compile every generated R.java into target/classes. androidx.core reads
        // R.styleable.ColorStateListItem_android_lStar, dropped above: alias it to the app-namespace lStar.
        List<File> rFiles = new ArrayList<>();
        // This collects one R.java for the app package and one for each package in
        // --extra-packages.
        try (var s = Files.walk(gen)) { s.filter(f -> f.toString().endsWith(".java")).forEach(f -> rFiles.add(f.toFile())); }
        for (File f : rFiles) {
            String src = Files.readString(f.toPath());
            // A file gets the alias only if it declares ColorStateListItem_lStar and lacks the
            // android_ form. For example, "public static final int ColorStateListItem_lStar = 2;"
            // is kept and followed by a line declaring ColorStateListItem_android_lStar equal to
            // it, so both names read the same index.
            if (src.contains("int ColorStateListItem_lStar") && !src.contains("ColorStateListItem_android_lStar"))
                Files.writeString(f.toPath(), src.replaceFirst("(public static final int ColorStateListItem_lStar\\s*=\\s*\\w+;)",
                        "$1\n        public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;"));
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // --release 8 emits class files at version 52. -Xlint:-options mutes the warning javac
            // gives about that old target.
            boolean ok = javac.getTask(null, fm, null, List.of("-nowarn", "-d", classes.toString(), "--release", "8",
                    "-Xlint:-options"), null, fm.getJavaFileObjectsFromFiles(rFiles)).call();
            if (!ok) throw new IllegalStateException("compiling R classes failed");
        }
        System.out.println("[AndroidPrep] compiled " + rFiles.size() + " R classes");

        // Robolectric reads this from the test class path (binary resources mode).
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties pr = new Properties();
        pr.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        // Without app res, the android output folder is recorded instead, so the property always
        // names an existing folder.
        pr.setProperty("android_merged_resources", (Files.isDirectory(appRes) ? appRes : android).toAbsolutePath().toString());
        pr.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
        pr.setProperty("android_resource_apk", android.resolve("resources.ap_").toAbsolutePath().toString());
        pr.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) { pr.store(w, "written by tools/AndroidPrep.java"); }
        // The stamp is written last, so only a run that got through every step can be skipped next
        // time.
        Files.writeString(stampFile, stamp);
        System.out.printf("[AndroidPrep] done in %.1f s%n", (System.nanoTime() - t0) / 1e9);
    }

    // Android 10's aapt knows neither the <id name=".."/> shorthand nor android:lStar (API 31).
    static byte[] fixValues(byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8);
        // For example, <id name="foo"/> and <id name="foo"></id> both become <item type="id"
        // name="foo"/>, and <attr name="android:lStar"/> is removed. Tags with any attribute
        // besides name do not match and stay as they are.
        String t = s.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<id name=\"([^\"]*)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
        // When nothing matched, the original array is returned, so the file is not re-encoded.
        return t.equals(s) ? data : t.getBytes(StandardCharsets.UTF_8);
    }

    // A line of the excludes file is a path under src/main/java; one ending in '/' is a folder; '#' starts a comment.
    static void copySources(Path src, Path out, Path excludesFile) throws IOException {
        List<String> excludes = new ArrayList<>();
        if (Files.exists(excludesFile))
            for (String l : Files.readAllLines(excludesFile)) {
                // Everything from the first '#' is cut, so "ui/Old.java # later" excludes
                // ui/Old.java. Blank and comment-only lines add nothing.
                l = l.replaceFirst("#.*", "").trim();
                if (!l.isEmpty()) excludes.add(l);
            }
        // The output is rebuilt from empty, so a file added to the excludes list also disappears
        // from target/app-src.
        deleteTree(out);
        int n = 0;
        try (var s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                if (Files.isDirectory(f)) continue;
                // Backslashes become '/' so exclude lines written with '/' also match on Windows.
                String rel = src.relativize(f).toString().replace('\\', '/');
                // "ui/" excludes ui/A.java and ui/x/B.java but not uiold/C.java. An entry without
                // a trailing '/' must equal the whole relative path.
                if (excludes.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))) continue;
                Path o = out.resolve(rel);
                Files.createDirectories(o.getParent());
                Files.copy(f, o);
                n++;
            }
        }
        System.out.println("[AndroidPrep] " + n + " source files in the build, " + excludes.size() + " exclude lines");
    }

    static void unjar(InputStream in, Path dest) throws IOException {
        // The stream is not closed here; the caller's try block owns and closes the entry stream
        // underneath it.
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String en = e.getName();
            // Each jar's MANIFEST.MF is skipped, and so is any name containing "..", which keeps
            // every write under dest.
            if (e.isDirectory() || en.equals("META-INF/MANIFEST.MF") || en.contains("..")) continue;
            Path out = dest.resolve(en);
            Files.createDirectories(out.getParent());
            // Files.copy reads the ZipInputStream only to the end of the current entry, so the
            // loop can move on to the next one.
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static List<Path> readList(Path f) throws IOException {
        List<Path> r = new ArrayList<>();
        if (!Files.exists(f)) return r;
        // The list is joined with the platform path separator, ':' on Unix. Non-AAR entries such
        // as plain jars are dropped, and an empty file yields an empty list.
        for (String s : Files.readString(f).trim().split(File.pathSeparator))
            if (s.endsWith(".aar")) r.add(Paths.get(s));
        // Sorting by file name fixes the order of the stamp, of unpacking and of the aapt
        // overlays, whatever order the list file had.
        r.sort(Comparator.comparing(p -> p.getFileName().toString()));
        return r;
    }

    static String stampOf(List<Path> m, List<Path> t, Path manifest, Path res) throws IOException {
        StringBuilder sb = new StringBuilder();
        // The "m " and "t " prefixes change the stamp when an AAR moves between the main and test
        // lists.
        for (Path p : m) sb.append("m ").append(p).append(' ').append(Files.size(p)).append('\n');
        for (Path p : t) sb.append("t ").append(p).append(' ').append(Files.size(p)).append('\n');
        for (Path p : List.of(manifest, res)) if (Files.exists(p))
            try (var s = Files.walk(p)) { s.sorted().forEach(f -> sb.append(f).append(' ').append(f.toFile().lastModified()).append('\n')); }
        return sb.toString();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order deletes children before their folders. Failed deletes return false and are
        // not checked.
        try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (var s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                // Each file keeps its path relative to from, and folders are created before the
                // files inside them because the walk visits parents first.
                Path o = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(o);
                else Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
