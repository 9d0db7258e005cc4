// Runs inside Maven via gmavenplus-plugin (phase generate-sources); adapted from shared/recipe.
// 1. unzips every resolved .aar dependency to target/aar/<groupId>.<artifactId>/
// 2. swaps the aar artifact's file for its classes.jar and marks it "added to classpath",
//    so kotlin-maven-plugin, maven-compiler-plugin and surefire all see the classes
// 3. writes target/aar/res-dirs.txt and target/aar/packages.txt for aapt
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def aarRoot = new File(project.build.directory, 'aar')
aapt = project.properties['aapt.exe'] ?: 'aapt'
frameworkRes = project.properties['aapt.framework'] ?: '/usr/share/android-framework-res/framework-res.apk'
fwAttrs = null
aarRoot.mkdirs()
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def resDirs = [], pkgs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  def dir = new File(aarRoot, "${a.groupId}.${a.artifactId}")
  def stamp = new File(dir, '.unpacked-from')
  def aarFile = a.file
  if (aarFile.name.endsWith('.aar')) {
    if (!stamp.exists() || stamp.text != aarFile.path) {
      dir.deleteDir(); dir.mkdirs()
      new ZipFile(aarFile).withCloseable { z ->
        z.entries().each { e ->
          if (e.directory) return
          def out = new File(dir, e.name); out.parentFile.mkdirs()
          z.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
      }
      fixResForAapt1(new File(dir, 'res'))
      stamp.text = aarFile.path
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) { // resource-only aar: give it an empty jar
      new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    def libs = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []
    if (libs) { // aar with libs/*.jar (e.g. emoji2): merge them with classes.jar into one jar
      def merged = new File(dir, 'classes-and-libs.jar')
      if (!merged.exists()) {
        def seen = new HashSet()
        new java.util.zip.ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
          ([classes] + libs).each { j -> new ZipFile(j).withCloseable { z -> z.entries().each { e ->
            if (e.directory || !seen.add(e.name)) return
            zos.putNextEntry(new java.util.zip.ZipEntry(e.name)); z.getInputStream(e).withCloseable { zos << it }; zos.closeEntry()
          } } }
        }
      }
      classes = merged
    }
    a.file = classes
    a.artifactHandler = jarHandler
  }
  def res = new File(dir, 'res')
  if (res.isDirectory() && res.list().length > 0) {
    resDirs << res.path
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    pkgs << pkg
  }
}
def rTxtByPkg = [:]
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  def dir = new File(aarRoot, "${a.groupId}.${a.artifactId}")
  def rtxt = new File(dir, 'R.txt')
  if (rtxt.exists() && rtxt.length() > 0) {
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    rTxtByPkg.get(pkg, []) << rtxt
  }
}
new File(aarRoot, 'res-dirs.txt').text = resDirs.join('\n') + '\n'
new File(aarRoot, 'packages.txt').text = pkgs.unique().join('\n') + '\n'

// ---- aapt: R.java for the app, R.txt, and the resources apk for Robolectric ----
def base = project.basedir
def genDir = new File(project.build.directory, 'generated-sources/r')
def apk = new File(project.build.directory, 'app-resources.ap_')
def symDir = new File(project.build.directory, 'r-txt')
def inputs = [new File(base, 'src/main/res'), new File(base, 'src/main/AndroidManifest.xml'), new File(base, 'src/main/assets'), new File(aarRoot, 'res-dirs.txt')]
long newest = inputs.collect { f -> def m = f.lastModified(); if (f.isDirectory()) f.eachFileRecurse { m = Math.max(m, it.lastModified()) }; m }.max()
if (!apk.exists() || apk.lastModified() < newest || !new File(symDir, 'R.txt').exists()) {
  genDir.deleteDir(); genDir.mkdirs(); symDir.mkdirs()
  def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
             '-M', "${base}/src/main/AndroidManifest.xml",
             '-I', frameworkRes,
             '-S', "${base}/src/main/res"] + resDirs.collectMany { ['-S', it] } +
            (new File(base, 'src/main/assets').isDirectory() ? ['-A', "${base}/src/main/assets"] : []) +
            ['-J', genDir.path, '--output-text-symbols', symDir.path, '-F', apk.path]
  new File(project.build.directory, 'aapt-command.txt').text = cmd.join(' ') + '\n'
  def proc = cmd.execute()
  def out = new StringBuffer(), err = new StringBuffer()
  proc.waitForProcessOutput(out, err)
  if (proc.exitValue() != 0) throw new org.apache.maven.plugin.MojoExecutionException("aapt failed:\n" + out + err)
  // R classes of the libraries: only the symbols in each aar's R.txt, with the app's final ids
  def types = [:].withDefault { [:] }     // type -> name -> "int"/"int[]" line value
  new File(symDir, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) types[m[0][2]][m[0][3]] = [m[0][1], m[0][4]]
  }
  int missing = 0
  rTxtByPkg.each { pkg, files ->
    if (pkg == project.properties['android.package']) return
    def wanted = [:].withDefault { [:] }   // type -> name -> "int" | "int[]"
    files.each { it.eachLine { l -> def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) /; if (m) wanted[m[0][2]][m[0][3]] = m[0][1] } }
    def sb = new StringBuilder("/* generated from R.txt by build/aars.groovy */\npackage ${pkg};\n\npublic final class R {\n")
    wanted.each { type, names ->
      sb << "  public static final class ${type} {\n"
      names.each { n, kind ->
        def e = types[type][n]
        if (e == null) { // only declared in dropped -v30+ folders: keep the field so library code links
          missing++
          sb << (kind == 'int[]' ? "    public static final int[] ${n} = {};\n" : "    public static final int ${n} = 0;\n")
          return
        }
        if (e[0] == 'int[]') sb << "    public static final int[] ${n} = ${e[1]};\n"
        else sb << "    public static final int ${n} = ${e[1]};\n"
      }
      sb << "  }\n"
    }
    sb << "}\n"
    def out2 = new File(genDir, pkg.replace('.', '/') + '/R.java'); out2.parentFile.mkdirs(); out2.text = sb.toString()
  }
  if (missing) log.info("library R classes: ${missing} symbols only defined in dropped -v30+ folders were set to 0")
}
project.addCompileSourceRoot(genDir.path)

// ---- src/main/java minus ${compile.excludes}, as a tree of symlinks in target/src-filtered ----
def srcDir = new File(base, 'src/main/java')
def filtered = new File(project.build.directory, 'src-filtered')
filtered.deleteDir(); filtered.mkdirs()
def exclFile = new File(project.properties['compile.excludes.file'] ?: "${base}/build/excluded.txt")
def excl = exclFile.exists() ? exclFile.readLines()*.trim().findAll { it && !it.startsWith('#') } : []
def ds = new org.codehaus.plexus.util.DirectoryScanner()
ds.basedir = srcDir; ds.includes = ['**/*.java', '**/*.kt'] as String[]; ds.excludes = excl as String[]
ds.scan()
ds.includedFiles.each { rel ->
  def link = new File(filtered, rel); link.parentFile.mkdirs()
  java.nio.file.Files.createSymbolicLink(link.toPath(), new File(srcDir, rel).toPath())
}
// both kotlin-maven-plugin and maven-compiler-plugin take ${project.compileSourceRoots}
project.compileSourceRoots.remove(srcDir.path)
project.addCompileSourceRoot(filtered.path)
def stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
log.info("src-filtered: ${ds.includedFiles.length} files, ${ds.excludedFiles.length} excluded")

log.info("aars: ${project.artifacts.count { it.type == 'aar' }} unpacked, ${resDirs.size()} with resources")

// Debian's aapt is aapt1; AAR resources are written for aapt2. Rewrite the few aapt2-only forms.
def fixResForAapt1(File res) {
  if (!res.isDirectory()) return
  // framework-res.apk from Debian is API 29: drop resource folders qualified for API 30+
  res.listFiles().findAll { d -> def m = d.name =~ /-v(\d+)$/; m.find() && (m.group(1) as int) > 29 }.each { it.deleteDir() }
  def xmls = []
  res.eachFileRecurse { if (it.name.endsWith('.xml')) xmls << it }
  // aapt1 cannot resolve an @id/x that is declared by @+id/x later in a file: declare all of them up front
  def ids = new TreeSet()
  xmls.findAll { !it.parentFile.name.startsWith('values') }.each { f -> (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_.]+)/).each { ids << it[1] } }
  if (ids) {
    new File(res, 'values').mkdirs()
    new File(res, 'values/aapt1-ids.xml').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
      ids.collect { "  <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
  }
  def macros = [:]
  xmls.findAll { it.parentFile.name.startsWith('values') }.each { f ->
    def t = f.getText('UTF-8'), o = t
    // <macro name="n">value</macro> (aapt2 only): remember value, drop element, inline below
    t = t.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, v -> macros[n] = v.trim(); '' }
    // <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
    t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
    // android: attrs newer than the framework-res.apk (e.g. android:lStar) -> drop them
    t = t.replaceAll(/\s*<attr\s+name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, n -> frameworkAttrs().contains(n) ? all : '' }
    t = t.replaceAll(/(?s)\s*<item\s+name="android:([A-Za-z0-9_]+)"\s*>[^<]*<\/item>/) { all, n -> frameworkAttrs().contains(n) ? all : '' }
    // <dimen>30%</dimen> (aapt2 accepts fractions in dimen) -> typed item
    t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    // aapt1 refuses to (re)declare a format for framework attrs inside declare-styleable
    t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
    t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
    if (t != o) f.write(t, 'UTF-8')
  }
  if (macros) xmls.each { f ->
    def t = f.getText('UTF-8')
    if (t.contains('@macro/')) f.write(t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }, 'UTF-8')
  }
}

Set frameworkAttrs() {
  if (fwAttrs == null) {
    def out = [aapt, 'dump', 'resources', frameworkRes].execute().text
    fwAttrs = (out =~ /android:attr\/([A-Za-z0-9_]+)/).collect { it[1] } as Set
  }
  fwAttrs
}
