// Rewrites pre-AndroidX AARs to AndroidX with Jetifier (run by build/aapt.sh).
// Arguments are pairs: input file, output file.
import com.android.tools.build.jetifier.core.config.*;
import com.android.tools.build.jetifier.processor.*;
import java.io.File;
import java.util.*;
public class Jetify {
  public static void main(String[] a) throws Exception {
    Config cfg = ConfigParser.INSTANCE.loadDefaultConfig();
    // (config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion)
    Processor p = Processor.Companion.createProcessor3(cfg, false, false, true, false, true, null);
    Set<FileMapping> s = new HashSet<>();
    for (int i = 0; i + 1 < a.length; i += 2) s.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
    TransformationResult r = p.transform2(s, true, false);
    System.out.println("jetified: " + r);
  }
}
