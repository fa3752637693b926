package oracle.jdeveloper.deploy.dt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.ide.model.DataContainer;

/**
 * The deployment profile design times. No deployment extension is part of this code base, so none
 * are registered: a template that names a deployment profile is invalid.
 */
public final class Deployment
{
    private static final List<DeployProfileDt> designTimes = new ArrayList<DeployProfileDt>();

    private Deployment()
    {
    }

    public static List<DeployProfileDt> getProfileDesignTimeList()
    {
        return Collections.unmodifiableList(designTimes);
    }

    /**
     * The design time whose data class is the profile class, or null.
     */
    public static DeployProfileDt getProfileDesignTime(Class<? extends Profile> profileClass)
    {
        for (DeployProfileDt dt : designTimes)
            if (dt.getDataClass() == profileClass)
                return dt;
        return null;
    }

    public static Profile createDeploymentProfile(DataContainer owner, String name,
                                                  Class<Profile> profileClass) throws Exception
    {
        Profile profile = profileClass.getDeclaredConstructor().newInstance();
        profile.setName(name);
        return profile;
    }
}
