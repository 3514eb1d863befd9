// Runs in 'initialize' (gmavenplus execute, which makes Maven resolve the test class path first).
// 1. Each resolved AAR: unpack it, then point the Maven artifact at its classes.jar (merged with its libs/*.jar
//    when it has any) and mark it "added to class path", so that kotlinc, kapt, javac and surefire see its classes.
// 2. aapt (Debian's aapt 10) compiles src/main/res plus every AAR's res/ into target/resources.ap_ and writes
//    R.java for the app package (and android.extraPackages); each library package gets an R with its own
//    symbols (its R.txt) at the app's final ids, as the Android Gradle plugin does.
// 3. com/android/tools/test_config.properties tells Robolectric where the resource APK and manifest are.
// 4. src/main/java, less the files listed in src/build/not-yet-compiling.txt, is copied to the build's
//    source directory (target/compiled-sources), which kapt, kotlinc and javac compile, with stubs/android.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource

def prop = { String k, String d -> session.userProperties.getProperty(k) ?: System.getProperty(k) ?: project.properties.getProperty(k) ?: d }
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
String aapt = prop('android.aapt', 'aapt')
String frameworkRes = prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk')
File manifest = new File(base, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(base, prop('android.res', 'src/main/res'))
File appAssets = new File(base, prop('android.assets', 'src/main/assets'))
String appPackage = prop('android.package', null) ?: (manifest.text =~ /package\s*=\s*"([^"]+)"/)[0][1]
List<String> extraPackages = prop('android.extraPackages', '').split(/[,:\s]+/).findAll { it }

def classpathHandler = { String ext ->
    def h = new DefaultArtifactHandler(ext)
    h.extension = ext; h.language = 'java'; h.addedToClasspath = true
    h
}
def aarHandler = classpathHandler('aar')

def unpack = { File aar, File dir ->
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().each { e ->
            String n = e.name
            boolean keep = n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' ||
                    n.startsWith('res/') || n.startsWith('assets/') || (n.startsWith('libs/') && n.endsWith('.jar'))
            if (!keep || e.directory) return
            File out = new File(dir, n)
            out.parentFile.mkdirs()
            zip.getInputStream(e).withCloseable { i -> out.withOutputStream { o -> o << i } }
            if (n ==~ /res\/values[^\/]*\/[^\/]+\.xml/) {
                String xml = out.getText('UTF-8')
                String fixed = xml
                        // aapt 1 has no <id> tag (lifecycle 2.6, savedstate 1.2): same meaning as <item type="id">
                        .replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        // aapt 1 rejects a format on a framework attribute in <declare-styleable>
                        // ("Attribute android:alpha has already been defined", constraintlayout 2.x); it is redundant
                        .replaceAll(/<attr\b[^>]*>/) { String tag ->
                            tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag
                        }
                if (fixed != xml) out.setText(fixed, 'UTF-8')
            }
        }
    }
    dir.setLastModified(aar.lastModified())
}

List<File> libRes = []
Set<String> declaredIds = new TreeSet<>()
List<File> libAssets = []
Map<String, Set<String>> libSymbols = new TreeMap<>()   // library package -> "type name" from its R.txt
int aarCount = 0
int libJarCount = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    aarCount++
    File aar = a.file
    File dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.version}${a.classifier ? '_' + a.classifier : ''}")
    if (!new File(dir, 'AndroidManifest.xml').exists() || dir.lastModified() != aar.lastModified()) unpack(aar, dir)
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {       // resource-only AAR: an empty jar keeps the class path valid
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    // libs/*.jar go into one jar with classes.jar: Maven may resolve the class path again between plugins,
    // which keeps the changed artifact objects but drops artifacts added to the set
    List<File> libJars = (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []).sort()
    if (libJars) {
        File merged = new File(dir, 'classes-with-libs.jar')
        if (!merged.exists()) {
            Set<String> seen = new HashSet<>()
            new java.util.zip.ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
                ([classes] + libJars).each { File j ->
                    new ZipFile(j).withCloseable { z ->
                        z.entries().each { e ->
                            if (e.directory || !seen.add(e.name) || e.name ==~ /META-INF\/.*\.(SF|RSA|DSA)/) return
                            zos.putNextEntry(new java.util.zip.ZipEntry(e.name))
                            z.getInputStream(e).withCloseable { zos << it }
                            zos.closeEntry()
                        }
                    }
                }
            }
        }
        classes = merged
        libJarCount += libJars.size()
    }
    a.file = classes
    a.artifactHandler = aarHandler
    File res = new File(dir, 'res')
    if (res.directory && res.list().length > 0) libRes << res
    File assets = new File(dir, 'assets')
    if (assets.directory) libAssets << assets
    File rtxt = new File(dir, 'R.txt')
    if (rtxt.exists()) rtxt.eachLine { l -> def m = l =~ /^int id (\S+) /; if (m.find()) declaredIds << m.group(1) }   // see aapt below
    if (rtxt.exists() && rtxt.length() > 0) {
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/
        if (m.find()) {
            Set<String> names = libSymbols.computeIfAbsent(m.group(1)) { new LinkedHashSet<String>() }
            rtxt.eachLine { l -> def t = l.split(' '); if (t.length >= 3) names << (t[1] + ' ' + t[2]) }
        }
    }
}
log.info("android-prepare: ${aarCount} AARs, ${libRes.size()} with res/, ${libJarCount} libs/*.jar, R for ${libSymbols.size()} library packages")

// ---- aapt ----
File rDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')
File symbols = new File(target, 'aapt-symbols')
symbols.mkdirs()
List<String> packages = extraPackages.unique() - appPackage
List<String> cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                    '-M', manifest.path, '-I', frameworkRes, '-J', rDir.path, '-F', apk.path,
                    '--output-text-symbols', symbols.path]
if (appRes.directory) cmd += ['-S', appRes.path]
libRes.each { cmd += ['-S', it.path] }
// aapt 1 needs an id to exist before "@id/x" uses it (aapt 2 does not: material 1.4 layouts and navigation
// graphs refer to ids declared further down); declaring every id up front (the AARs' R.txt, the app's "@+id/") fixes that.
if (appRes.directory) appRes.eachFileRecurse { f ->
    if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_.]+)/).each { declaredIds << it[1] }
}
File idsRes = new File(target, 'generated-res/aar-ids')
new File(idsRes, 'values').mkdirs()
new File(idsRes, 'values/ids.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        declaredIds.collect { "    <item type=\"id\" name=\"${it}\"/>\n" }.join('') + '</resources>\n', 'UTF-8')
cmd += ['-S', idsRes.path]
if (appAssets.directory) cmd += ['-A', appAssets.path]
libAssets.each { cmd += ['-A', it.path] }
if (packages) cmd += ['--extra-packages', packages.join(':')]
rDir.deleteDir(); rDir.mkdirs()
new File(target, 'aapt-command.txt').setText(cmd.join(' ') + '\n', 'UTF-8')
if (!new File(frameworkRes).exists())
    throw new IllegalStateException("${frameworkRes} missing: apt-get install aapt android-framework-res")
Process p
try {
    p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
} catch (IOException e) {
    throw new IllegalStateException("cannot run '${aapt}' (apt-get install aapt android-framework-res): ${e.message}")
}
String out = p.inputStream.text
if (p.waitFor() != 0) {
    log.error(out)
    throw new IllegalStateException("aapt failed (exit ${p.exitValue()}): " + cmd.join(' '))
}
if (out.trim()) log.debug(out)

// library R classes: the library's own symbol names, the app's final values (R.txt lines: "int[] styleable X { 0x.. }")
Map<String, String[]> appSymbols = [:]
new File(symbols, 'R.txt').eachLine { l ->
    def t = l.split(' ', 4)
    if (t.length == 4) appSymbols[t[1] + ' ' + t[2]] = [t[0], t[3]] as String[]
}
int missing = 0
libSymbols.each { String pkg, Set<String> names ->
    if (pkg == appPackage || pkg in packages) return
    Map<String, StringBuilder> byType = new TreeMap<>()
    names.each { String key ->
        String[] v = appSymbols[key]
        if (v == null) { missing++; return }
        String[] tn = key.split(' ')
        byType.computeIfAbsent(tn[0]) { new StringBuilder() }
              .append("    public static ${v[0]} ${tn[1]} = ${v[1]};\n")
    }
    File f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "package ${pkg};\n\npublic final class R {\n"
        byType.each { type, body -> w << "  public static final class ${type} {\n" << body << "  }\n" }
        w << "}\n"
    }
}
// symbols of older dependency versions recorded in a library's R.txt; its own code does not use them
if (missing) log.debug("android-prepare: ${missing} library R.txt symbols not in the app's table")
project.addCompileSourceRoot(rDir.path)

// ---- Robolectric (binary resources): where the APK and manifest are ----
File cfgDir = new File(target, 'generated-test-resources/android')
File cfg = new File(cfgDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props.setProperty('android_resource_apk', apk.absolutePath)
props.setProperty('android_merged_manifest', manifest.absolutePath)
props.setProperty('android_custom_package', appPackage)
cfg.withWriter('UTF-8') { props.store(it, null) }
project.addTestResource(new Resource(directory: cfgDir.path))

// ---- sources: src/main/java less the files that don't compile yet ----
File srcMain = new File(base, 'src/main/java')
File compiled = new File(project.build.sourceDirectory)
Set<String> notYet = new HashSet<>()
File listFile = base.toPath().resolve(prop('android.notYetCompiling', 'src/build/not-yet-compiling.txt')).toFile()
if (listFile.exists()) listFile.eachLine { l -> l = l.trim(); if (l && !l.startsWith('#')) notYet << l }
compiled.deleteDir(); compiled.mkdirs()
int copied = 0
srcMain.eachFileRecurse { f ->
    if (!f.file) return
    String rel = srcMain.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (rel in notYet) return
    File copy = new File(compiled, rel)
    copy.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), copy.toPath())
    copied++
}
project.addTestCompileSourceRoot(new File(base, 'stubs/backend/src/main/java').path)
// stand-ins for outside Android libraries that no registry serves (stubs/android: org.webrtc ...)
File stubSrc = new File(base, 'stubs/android')
if (stubSrc.directory) stubSrc.eachFileRecurse { f ->
    if (!f.file) return
    File copy = new File(compiled, stubSrc.toPath().relativize(f.toPath()).toString())
    copy.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), copy.toPath())
}
log.info("android-prepare: ${copied} sources compiled, ${notYet.size()} on the not-yet-compiling list")
