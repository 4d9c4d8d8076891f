/*
 * Turns the Android library archives on the Maven class paths into what a plain javac and aapt
 * build can use. main parses key=value arguments and unpacks each .aar once into target/aar/x. It
 * flattens the jars of runtime libraries into classes and those of test-only libraries into
 * test-classes. It then orders the runtime libraries so that dependents come first, copies their
 * resources with text rewrites, and runs aapt once over the app's resources and these copies.
 * Last, it generates an R.java for each library package from the library's own R.txt, using the
 * ids that the single aapt run assigned.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin) in generate-sources, with the JDK alone:
 * unpacks the AARs named in the class path files, puts their classes on the compile and test
 * class paths, copies their resources with the rewrites that Debian's aapt (Android 10) needs,
 * runs aapt once for the app and the libraries, and writes an R class for each library package.
 * Arguments: key=value pairs: runtimeCp, testCp, target, basedir, androidJar.
 */
public class AarTool {
    /**
     * Matches folder names with an API-level qualifier, putting the level in group 1. For example,
     * values-night-v31 gives 31, and values gives no match.
     */
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)(-.*)?$");
    /**
     * Captures a macro's name and its text body. A body containing a tag does not match.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    /**
     * Keeps only each dependency's artifactId, so ordering compares artifactIds alone, just as
     * artifact() names libraries.
     */
    static final Pattern POM_DEP = Pattern.compile("<dependency>.*?<artifactId>([^<]+)</artifactId>.*?</dependency>", Pattern.DOTALL);

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        for (String a : args) {
            // Only the first '=' splits the argument, so a value may itself contain '='.
            int i = a.indexOf('=');
            opts.put(a.substring(0, i), a.substring(i + 1));
        }
        Path target = Paths.get(opts.get("target"));
        Path basedir = Paths.get(opts.get("basedir"));
        // Each class path file holds entries separated by the platform path separator. Only the
        // .aar entries are kept; the plain jars are left to Maven.
        List<Path> runtime = aars(Files.readString(Paths.get(opts.get("runtimeCp"))));
        List<Path> test = aars(Files.readString(Paths.get(opts.get("testCp"))));
        Path work = target.resolve("aar");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        Map<String, Path> unpacked = new LinkedHashMap<>();
        for (Path aar : runtime) {
            Path dir = work.resolve("x").resolve(name(aar));
            unzip(aar, dir);
            // Only runtime libraries are keyed by artifactId here, so only they take part in
            // resource ordering and R generation.
            unpacked.put(artifact(aar), dir);
            copyJars(dir, classes);
        }
        for (Path aar : test) {
            // Libraries that are already in classes are skipped, so they are neither unpacked
            // twice nor copied into test-classes.
            if (runtime.contains(aar)) {
                continue;
            }
            Path dir = work.resolve("x").resolve(name(aar));
            unzip(aar, dir);
            copyJars(dir, testClasses);
        }

        // Resources: each library before the libraries it depends on.
        List<String> order = order(runtime);
        Path resRoot = work.resolve("res");
        // The rewritten copies are rebuilt on every run, while the unpacked archives under x are
        // reused.
        deleteTree(resRoot);
        // -m makes package folders under -J, and --auto-add-overlay lets later -S folders add new
        // resources, not only override existing ones. aapt gives the first -S folder precedence,
        // so the app's own resources win over every library.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", basedir.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", opts.get("androidJar"),
                "-J", target.resolve("generated-sources/r").toString(),
                "-F", target.resolve("android/resources.ap_").toString(),
                "--output-text-symbols", work.toString(),
                "-S", basedir.resolve("src/main/res").toString()));
        Map<String, String> libraryPackages = new LinkedHashMap<>();
        for (String art : order) {
            Path dir = unpacked.get(art);
            Path manifest = dir.resolve("AndroidManifest.xml");
            // The package is read before the empty-res check, so a library with an R.txt but no
            // resources still gets its R class.
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find() && Files.exists(dir.resolve("R.txt"))) {
                    libraryPackages.put(m.group(1), dir.resolve("R.txt").toString());
                }
            }
            Path res = dir.resolve("res");
            // A missing or empty res folder is not passed to aapt.
            if (!Files.isDirectory(res) || isEmpty(res)) {
                continue;
            }
            Path copy = resRoot.resolve(art);
            rewriteRes(res, copy);
            command.add("-S");
            command.add(copy.toString());
        }
        Path assets = basedir.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            command.add("-A");
            command.add(assets.toString());
        }
        Files.createDirectories(target.resolve("generated-sources/r"));
        Files.createDirectories(target.resolve("android"));
        // inheritIO sends aapt's messages to the build log, and a nonzero exit stops the build.
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // This is the R.txt written by --output-text-symbols, holding the ids aapt assigned across
        // the app and every library.
        Map<String, String> symbols = readSymbols(work.resolve("R.txt"));
        String app = "com.lw.anglelauncher2";
        for (Map.Entry<String, String> lib : libraryPackages.entrySet()) {
            // aapt already writes the R class of the manifest's package through -J, so a second R
            // for the same package is skipped.
            if (!lib.getKey().equals(app)) {
                writeLibraryR(lib.getKey(), Paths.get(lib.getValue()), symbols, target.resolve("generated-sources/r"));
            }
        }
    }

    static List<Path> aars(String cp) {
        List<Path> out = new ArrayList<>();
        // trim drops the trailing newline so the last entry still ends in .aar.
        for (String s : cp.trim().split(java.io.File.pathSeparator)) {
            if (s.endsWith(".aar")) {
                out.add(Paths.get(s));
            }
        }
        return out;
    }

    static String name(Path aar) {
        String f = aar.getFileName().toString();
        // Drops the four characters of ".aar", so appcompat.aar becomes appcompat.
        return f.substring(0, f.length() - 4);
    }

    static String artifact(Path aar) {
        // .../groupPath/artifactId/version/artifactId-version.aar
        return aar.getParent().getParent().getFileName().toString();
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isEmpty();
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        // An existing folder counts as already unpacked.
        if (Files.isDirectory(dir)) {
            return;
        }
        // Entries go to a .tmp sibling that is moved into place at the end, so an interrupted
        // unpack leaves no folder that the check above would take as finished.
        Path tmp = dir.resolveSibling(dir.getFileName() + ".tmp");
        deleteTree(tmp);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = tmp.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the target folder is skipped.
                if (!out.startsWith(tmp)) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Archives may omit directory entries, so each file's parent is created first.
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Files.move(tmp, dir);
    }

    static void copyJars(Path dir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    // META-INF is left out so jar manifests and signatures don't pile up in the
                    // class folder. A later jar overwrites a same-named class from an earlier one.
                    if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                        continue;
                    }
                    Path out = into.resolve(e.getName()).normalize();
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Dependents first: an artifact comes before every artifact its POM depends on. */
    static List<String> order(List<Path> aars) throws IOException {
        Map<String, Set<String>> deps = new LinkedHashMap<>();
        for (Path aar : aars) {
            Set<String> d = new LinkedHashSet<>();
            // The POM is looked for next to the .aar, with the same base name.
            Path pom = Paths.get(aar.toString().replaceAll("\\.aar$", ".pom"));
            if (Files.exists(pom)) {
                Matcher m = POM_DEP.matcher(Files.readString(pom));
                while (m.find()) {
                    d.add(m.group(1));
                }
            }
            deps.put(artifact(aar), d);
        }
        List<String> done = new ArrayList<>();
        List<String> names = new ArrayList<>(deps.keySet());
        // Each pass adds every artifact that no unplaced artifact depends on. With class path
        // order C, B, A, where A depends on B and B on C, pass 1 places A, pass 2 B and pass 3 C,
        // giving [A, B, C].
        while (done.size() < names.size()) {
            int before = done.size();
            for (String n : names) {
                if (done.contains(n)) {
                    continue;
                }
                boolean free = true;
                for (String other : names) {
                    // Dependencies on artifacts outside the list are never checked, so they pin
                    // nothing.
                    if (!other.equals(n) && !done.contains(other) && deps.get(other).contains(n)) {
                        free = false;
                        break;
                    }
                }
                if (free) {
                    done.add(n);
                }
            }
            if (done.size() == before) {
                // A cycle (siblings that pin each other): take the rest in class path order.
                names.stream().filter(n -> !done.contains(n)).forEach(done::add);
            }
        }
        return done;
    }

    static void rewriteRes(Path res, Path copy) throws IOException {
        // Macros are collected from all values folders of the library first, so a file can use a
        // macro defined in another file.
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        try (Stream<Path> s = Files.walk(res)) {
            s.filter(Files::isRegularFile).forEach(files::add);
        }
        for (Path f : files) {
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) {
                    macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = VERSIONED.matcher(folder);
            // Folders for API levels above 29 are left out: values-v31 is dropped, while
            // values-v29 and unqualified folders are copied.
            if (v.matches() && Integer.parseInt(v.group(1)) > 29) {
                continue;
            }
            Path out = copy.resolve(res.relativize(f));
            Files.createDirectories(out.getParent());
            // Non-XML files such as images are copied unchanged.
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = Files.readString(f, StandardCharsets.UTF_8);
            // Up to five rounds resolve macros whose values name other macros. An unknown name is
            // written back unchanged, so it stops only when the five rounds run out.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String value = macros.getOrDefault(m.group(1), m.group());
                    // quoteReplacement keeps '$' and '\' in macro values literal.
                    m.appendReplacement(sb, Matcher.quoteReplacement(value));
                }
                m.appendTail(sb);
                text = sb.toString();
            }
            text = MACRO.matcher(text).replaceAll("");
            text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A dimen whose value is a percentage, such as 50% or 10%p, becomes an item with
            // fraction format.
            text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([0-9.]+%p?)</dimen>",
                    "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            // The android:lStar declaration becomes a local float attribute named android_lStar,
            // and the next line strips every use of android:lStar.
            text = text.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            text = text.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // Drops format from declarations of android: attributes, whichever of name or format
            // comes first.
            text = text.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            text = text.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            if (folder.startsWith("layout")) {
                // In layouts each @id/ reference becomes @+id/, so an id used there is created
                // even when no values file declares it.
                text = text.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(out, text, StandardCharsets.UTF_8);
        }
    }

    static Map<String, String> readSymbols(Path file) throws IOException {
        Map<String, String> out = new HashMap<>();
        for (String line : Files.readAllLines(file)) {
            // A limit of 4 keeps an array's brace list whole. For example, "int id title
            // 0x7f0a0001" maps "id title" to "int 0x7f0a0001".
            String[] p = line.split(" ", 4);
            if (p.length == 4) {
                out.put(p[1] + " " + p[2], p[0] + " " + p[3]);
            }
        }
        return out;
    }

    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> symbols, Path outRoot) throws IOException {
        Map<String, StringBuilder> types = new LinkedHashMap<>();
        Set<String> seen = new LinkedHashSet<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 3) {
                continue;
            }
            String key = p[1] + " " + p[2];
            String value = symbols.get(key);
            // Symbols that aapt did not assign, and repeats, are skipped, so each field is written
            // once with the merged value.
            if (value == null || !seen.add(key)) {
                continue;
            }
            String[] tv = value.split(" ", 2);
            String javaType = tv[0].equals("int[]") ? "int[]" : "int";
            // Fields are grouped into nested classes by resource type, in the order each type
            // first appears in the library's R.txt.
            types.computeIfAbsent(p[1], t -> new StringBuilder())
                    .append("    public static ").append(javaType).append(' ').append(p[2]).append(" = ")
                    .append(tv[1]).append(";\n");
        }
        StringBuilder src = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        // The file path follows the package, so the source lands where javac expects it under the
        // generated-sources root.
        Path out = outRoot.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src.toString());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parent folders.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
                Files.delete(p);
            }
        }
    }
}
