import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The resource step. Copies the res/ of every unpacked AAR (AARS_DIR/NAME/) into PREPARED_DIR/NAME/, changed so that
 * Android 10's aapt can read it; runs the aapt command given after the two folders, with "-S" added for each copy (in
 * the order of the names, after the app's res); then writes each library's R (its package from its manifest, its
 * symbols from its R.txt, their ids from the R.txt that aapt wrote to the folder given with --output-text-symbols).
 * Usage: java AarRes.java AARS_DIR PREPARED_DIR aapt package ... -J DIR --output-text-symbols DIR --extra-packages P
 * (the packages given with --extra-packages get aapt's full R instead).
 * The AARs stay as they are. What is changed in the copies, and why:
 * - folders for API 30 and newer are left out (they use attributes that this aapt's framework-res does not have);
 * - a reference "@id/x" in a layout or other XML file is written "@+id/x" (x may be defined in a later file);
 * - a macro is a named reference: its uses are replaced by its value and the macro left out;
 * - an id given as an "id" tag is written as an item of type id;
 * - a dimension given as a fraction is written as an item of type dimen and format fraction;
 * - a styleable entry naming a framework attribute carries no format (aapt takes one as a second definition);
 * - a styleable entry naming a framework attribute newer than this framework-res ("android:lStar") names a plain
 *   attribute "android_lStar" instead, so the styleable keeps its index field (ColorStateListItem_android_lStar);
 * - an attribute with enum or flag values that an earlier copy already declared is left out (ExoPlayer 2's UI and
 *   media3-ui declare the same ones: aapt takes the second as an incompatible definition).
 */
public class AarRes {
    static final Pattern NEW_API = Pattern.compile(".*-v([0-9]+)(-.*)?");
    static final Pattern MACRO_USE = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    static final Pattern FRAMEWORK_ATTR = Pattern.compile("resource 0x[0-9a-f]+ android:attr/(\\w+): .*\\(PUBLIC\\)");
    static final Set<String> frameworkAttrs = new HashSet<>();
    static final Set<String> valuedAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        Path aars = Path.of(args[0]), prepared = Path.of(args[1]);
        List<String> command = new ArrayList<>(Arrays.asList(args).subList(2, args.length));
        if (Files.exists(prepared)) {
            try (Stream<Path> old = Files.walk(prepared)) {
                old.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        // The framework's public attributes, as this aapt knows them from the framework-res.apk given with -I.
        Process dump = new ProcessBuilder(command.get(0), "dump", "resources", command.get(command.indexOf("-I") + 1))
                .redirectErrorStream(true).start();
        Matcher attr = FRAMEWORK_ATTR.matcher(new String(dump.getInputStream().readAllBytes()));
        while (attr.find()) frameworkAttrs.add(attr.group(1));
        Map<String, String> macros = new TreeMap<>();
        Map<String, Set<String>> packages = new TreeMap<>();
        List<Path> copies = new ArrayList<>();
        List<Path> aarDirs;
        try (Stream<Path> list = Files.list(aars)) {
            aarDirs = list.filter(Files::isDirectory).sorted().toList();
        }
        for (Path aar : aarDirs) {
            if (!Files.exists(aar.resolve("AndroidManifest.xml"))) continue;
            Matcher m = PACKAGE.matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
            Path symbols = aar.resolve("R.txt");
            if (m.find() && Files.exists(symbols)) {
                for (String line : Files.readAllLines(symbols)) {
                    String[] f = line.split(" ");
                    if (f.length > 2) packages.computeIfAbsent(m.group(1), p -> new TreeSet<>()).add(f[1] + " " + f[2]);
                }
            }
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path copy = prepared.resolve(aar.getFileName());
            try (Stream<Path> folders = Files.list(res)) {
                for (Path folder : folders.sorted().toList()) {
                    Matcher v = NEW_API.matcher(folder.getFileName().toString());
                    if (v.matches() && Integer.parseInt(v.group(1)) >= 30) continue;
                    try (Stream<Path> files = Files.list(folder)) {
                        for (Path file : files.sorted().toList()) {
                            Path to = copy.resolve(folder.getFileName().toString()).resolve(file.getFileName().toString());
                            Files.createDirectories(to.getParent());
                            if (folder.getFileName().toString().startsWith("values")) {
                                fixValues(file, to, macros);
                            } else if (file.toString().endsWith(".xml")) {
                                Files.writeString(to, Files.readString(file).replace("\"@id/", "\"@+id/"));
                            } else {
                                Files.copy(file, to);
                            }
                        }
                    }
                }
            }
            if (Files.exists(copy)) copies.add(copy);
        }
        // Replace the uses of the macros by their values, in every copied XML file.
        try (Stream<Path> files = Files.walk(prepared)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".xml")).toList()) {
                String text = Files.readString(file);
                Matcher use = MACRO_USE.matcher(text);
                if (!use.find()) continue;
                Files.writeString(file, use.replaceAll(r -> Matcher.quoteReplacement(macroValue(macros, r.group(1)))));
            }
        }
        for (Path copy : copies) {
            command.add("-S");
            command.add(copy.toString());
        }
        int status = new ProcessBuilder(command).inheritIO().start().waitFor();
        if (status != 0) System.exit(status);
        // Each library's R holds the symbols of its R.txt, with the ids that aapt gave them in the app's R.txt.
        Map<String, String> ids = new HashMap<>();
        Path symbolsDir = Path.of(command.get(command.indexOf("--output-text-symbols") + 1));
        for (String line : Files.readAllLines(symbolsDir.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            ids.put(f[1] + " " + f[2], "public static final " + f[0] + " " + f[2] + " = " + f[3] + ";");
        }
        packages.keySet().removeAll(Arrays.asList(command.get(command.indexOf("--extra-packages") + 1).split(":")));
        Path java = Path.of(command.get(command.indexOf("-J") + 1));
        for (Map.Entry<String, Set<String>> library : packages.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String symbol : library.getValue()) {
                String field = ids.get(symbol);
                if (field == null) continue;
                types.computeIfAbsent(symbol.split(" ")[0], t -> new StringBuilder())
                        .append("        ").append(field).append('\n');
            }
            if (types.isEmpty()) continue;
            StringBuilder r = new StringBuilder("package " + library.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, fields) -> r.append("    public static final class ").append(type).append(" {\n")
                    .append(fields).append("    }\n"));
            Path file = java.resolve(library.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, r.append("}\n"));
        }
    }

    static String macroValue(Map<String, String> macros, String name) {
        String value = macros.get(name);
        if (value == null) throw new IllegalStateException("No macro " + name);
        Matcher use = MACRO_USE.matcher(value);
        return use.matches() ? macroValue(macros, use.group(1)) : value;
    }

    static void fixValues(Path from, Path to, Map<String, String> macros) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(from.toFile());
        boolean changed = false;
        for (Element e : elements(doc, "macro")) {
            macros.put(e.getAttribute("name"), e.getTextContent().trim());
            e.getParentNode().removeChild(e);
            changed = true;
        }
        for (Element e : elements(doc, "id")) {
            doc.renameNode(e, null, "item");
            e.setAttribute("type", "id");
            changed = true;
        }
        for (Element e : elements(doc, "dimen")) {
            if (e.getTextContent().trim().endsWith("%")) {
                doc.renameNode(e, null, "item");
                e.setAttribute("type", "dimen");
                e.setAttribute("format", "fraction");
                changed = true;
            }
        }
        Set<String> added = new HashSet<>(), declared = new HashSet<>();
        for (Element e : elements(doc, "attr")) {
            String name = e.getAttribute("name");
            if (e.getElementsByTagName("enum").getLength() + e.getElementsByTagName("flag").getLength() > 0) {
                if (valuedAttrs.contains(name)) {
                    Element reference = doc.createElement("attr");
                    reference.setAttribute("name", name);
                    if (e.getParentNode().getNodeName().equals("declare-styleable")) e.getParentNode().replaceChild(reference, e);
                    else e.getParentNode().removeChild(e);
                    changed = true;
                    continue;
                }
                declared.add(name);
            }
            if (!name.startsWith("android:") || !e.getParentNode().getNodeName().equals("declare-styleable")) continue;
            if (e.hasAttribute("format")) {
                e.removeAttribute("format");
                changed = true;
            }
            if (!frameworkAttrs.contains(name.substring(8))) {
                String local = name.replace(':', '_');
                e.setAttribute("name", local);
                if (added.add(local)) {
                    Element definition = doc.createElement("attr");
                    definition.setAttribute("name", local);
                    doc.getDocumentElement().insertBefore(definition, e.getParentNode());
                }
                changed = true;
            }
        }
        valuedAttrs.addAll(declared);
        if (!changed) {
            Files.copy(from, to);
            return;
        }
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(to.toFile()));
    }

    static List<Element> elements(Document doc, String tag) {
        NodeList nodes = doc.getElementsByTagName(tag);
        List<Element> list = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) list.add((Element) nodes.item(i));
        return list;
    }
}
