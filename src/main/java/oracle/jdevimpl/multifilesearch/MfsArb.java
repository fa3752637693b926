package oracle.jdevimpl.multifilesearch;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Texts of Find and Replace in Files, by the indexes of MfsArb_en. The base bundle holds the same
 * English texts, so locales without a bundle of their own read those.
 */
public final class MfsArb extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(MfsArb.class.getName(), MfsArb.class.getClassLoader());

  private static final Object[] contents = new MfsArb_en().getContents();

  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int index)
  {
    return resources.getStringImpl(index);
  }

  public static String format(int index, Object... params)
  {
    return resources.formatImpl(index, params);
  }
}
