package oracle.jdeveloper.model;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.TechId;

/**
 * The wizard contributions of the technologies, by technology key. No technology of this code base
 * contributes project wizard panels, so the lookups find none.
 */
public final class JDevTechnologyRegistry
{
    private static final JDevTechnologyRegistry instance = new JDevTechnologyRegistry();

    private final Map<String, JDevTechnologyInfo> infos = new HashMap<String, JDevTechnologyInfo>();

    private JDevTechnologyRegistry()
    {
    }

    public static JDevTechnologyRegistry getInstance()
    {
        return instance;
    }

    /**
     * Returns the technology's contributions, or null when it has none.
     */
    public JDevTechnologyInfo getJDevTechnologyInfo(TechId techId)
    {
        return getJDevTechnologyInfo(techId.getKey());
    }

    public JDevTechnologyInfo getJDevTechnologyInfo(String key)
    {
        return infos.get(key);
    }
}
