/*
 * Generates values/public.xml and values/ids.xml from an R.java text and a res folder, so that
 * every resource found in res is pinned to the hex id R.java already gives it. First it collects a
 * set of resources that exist. Then it scans R.java in order: each `class X` sets the current
 * type, and each hex `int` field under that type becomes an entry. Fields of `id` go into ids.xml
 * and also into public.xml. Fields of other types go in only when they match the collected set.
 */
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build step: writes values/public.xml and values/ids.xml from the app's R.java so that aapt gives
 * every resource that exists the number R.java already holds (args: R.java, res folder, output folder).
 */
public class PublicXml {
	public static void main(String[] args) throws Exception {
		String r = Files.readString(new File(args[0]).toPath(), StandardCharsets.UTF_8);
		File res = new File(args[1]);
		File out = new File(args[2]);
		out.mkdirs();
		Set<String> defined = new HashSet<String>();
		File[] dirs = res.listFiles();
		Pattern valuePattern = Pattern.compile("<(string|color|dimen|style|string-array|integer-array|array|bool|integer)\\s+name=\"([^\"]+)\"");
		for (File dir : dirs == null ? new File[0] : dirs) {
			// The type is the folder name up to the first '-', so "drawable-hdpi" gives "drawable"
			// and "values-zh" gives "values".
			String type = dir.getName().split("-")[0];
			File[] files = dir.listFiles();
			for (File f : files == null ? new File[0] : files) {
				if (!type.equals("values")) {
					// Everything from the first dot on is dropped, so "icon.9.png" is recorded as
					// "drawable/icon".
					defined.add(type + "/" + f.getName().replaceAll("\\..*$", ""));
					continue;
				}
				Matcher m = valuePattern.matcher(Files.readString(f.toPath(), StandardCharsets.UTF_8));
				while (m.find()) {
					String t = m.group(1).endsWith("array") ? "array" : m.group(1);
					// Values entries are stored as "type/fieldName=xmlName", with dots turned into
					// underscores on the left. For example, style Theme.App is stored as
					// "style/Theme_App=Theme.App". This lets an R.java field be mapped back to its
					// XML name.
					defined.add(t + "/" + m.group(2).replace('.', '_') + "=" + m.group(2));
				}
			}
		}
		StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		String type = null;
		// The field pattern needs a hex literal after a plain `int`, so decimal constants and
		// `int[]` arrays are not matched.
		Matcher m = Pattern.compile("class\\s+(\\w+)|int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)").matcher(r);
		while (m.find()) {
			if (m.group(1) != null) {
				type = m.group(1);
				continue;
			}
			String name = m.group(2);
			if (type.equals("id")) {
				ids.append("\t<item type=\"id\" name=\"").append(name).append("\"/>\n");
			} else if (!defined.contains(type + "/" + name)) {
				name = null;
				for (String d : defined) {
					// Values fields are found through the "=" form. R.java field Theme_App matches
					// "style/Theme_App=Theme.App", so public.xml gets the name Theme.App. Fields
					// with no match at all are skipped.
					if (d.startsWith(type + "/" + m.group(2) + "=")) {
						name = d.substring(d.indexOf('=') + 1);
					}
				}
				if (name == null) {
					continue;
				}
			}
			pub.append("\t<public type=\"").append(type).append("\" name=\"").append(name)
					.append("\" id=\"").append(m.group(3)).append("\"/>\n");
		}
		Files.writeString(new File(out, "public.xml").toPath(), pub + "</resources>\n", StandardCharsets.UTF_8);
		Files.writeString(new File(out, "ids.xml").toPath(), ids + "</resources>\n", StandardCharsets.UTF_8);
	}
}
