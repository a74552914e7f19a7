package PellaLor;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The PellaLorMCRFactory is used to create instances of MWMCR.
 * @see MWMCR
 * @see MWComponentOptions
 */
public class PellaLorMCRFactory {
    //  Name of the component that this factory is responsible for
    private static final String sComponentId = "DecompressNC_3FDB4E0B530084AC149EEC268A80BFB2";
    private static final String sComponentName = "PellaLor";

    //Private Constructor in order to prevent accidental creation of this class.
    private PellaLorMCRFactory() {
    }

    /**
     * Defaults used by the no-argument factory method, and the source of the archive when caller
     * options name none: extract to the cache and load through this class's loader.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            new Object[] {
                MWCtfExtractLocation.EXTRACT_TO_CACHE,
                new MWCtfClassLoaderSource(PellaLorMCRFactory.class)
            }
        );

    public static MWMCR newInstance(MWComponentOptions options) throws MWException {
        // Options must be non-null; a missing archive source is filled in from the defaults on a
        // copy, leaving the caller's object unchanged.
        if (null == options.getCtfSource()) {
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // Name and id are passed together to identify this component to the runtime.
        return MWMCR.newInstance(
            options, PellaLorMCRFactory.class, sComponentName,
            sComponentId, new int[]{9,0,0}
            );
    }

    /**
     * Constructs an appropriate MWMCR instance using
     * MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, new MWCtfClassLoaderSource(PellaLorMCRFactory.class)).
     *
     * @return An instance of the component.
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance() throws MWException {
        return newInstance(sDefaultComponentOptions);
    }
}
