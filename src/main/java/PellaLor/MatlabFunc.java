package PellaLor;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The MatlabFunc class wraps a MATLAB function in a
 * Java class.
 */
public class MatlabFunc extends MWComponentInstance<MatlabFunc> {
    /**
     * Live instances, kept so disposeAllInstances can release them; every access holds the
     * MatlabFunc.class lock.
     */
    private static final Set<Disposable> sInstances
        = new HashSet<Disposable>();

    /**
     * Internal constructor used to wrap the backing MWMCR instance.
     *
     * @param mcr Backing MWMCR instance.
     * @throws MWException
     */
    private MatlabFunc(MWMCR mcr) throws MWException {
        super(mcr);
        // Registration happens only after super(mcr) returns, so a failed construction never
        // enters the set.
        synchronized(MatlabFunc.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the MatlabFunc class.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public MatlabFunc() throws MWException {
        this(PellaLorMCRFactory.newInstance());
    }

    /**
     * Builds component options that extract to and load from the given path.
     *
     * @param pathToComponent Path pointing to the
     * component.
     * @return Options for the component at the given path.
     */
    private static MWComponentOptions getPathToComponentOptions(String pathToComponent) {
        return new MWComponentOptions(
                               new MWCtfExtractLocation(pathToComponent),
                               new MWCtfDirectorySource(pathToComponent));
    }

    /**
     * Constructs a new instance for packaging.
     *
     * @param pathToComponent Path pointing to the
     * component.
     * @throws MWException An error has occurred during the function call.
     */
    public MatlabFunc(String pathToComponent) throws MWException {
        // The same path serves as both extract location and archive directory.
        this(PellaLorMCRFactory.newInstance(
            getPathToComponentOptions(pathToComponent)));
    }

    /**
     * Constructs a new instance of the MatlabFunc class using the
     * specified options.
     * 
     * @param options Runtime options
     * @throws MWException An error has occurred during the function call.
     */
    public MatlabFunc(MWComponentOptions options) throws MWException {
        // Options without an archive source get the factory's default source.
        this(PellaLorMCRFactory.newInstance(options));
    }

        @Override
        @SuppressWarnings("finally")
        public void dispose() {
            // The finally block unregisters the instance even when releasing the runtime throws.
            try {
                super.dispose();
            } finally {
                synchronized(MatlabFunc.class) {
                    sInstances.remove(this);
                }
            }
        }

    /**
     * Invokes the main method of the standalone component.
     * 
     * @param args Array of parameters specified on the command line.
     */
    public static void main (String[] args) {
        // Any failure, including creating the runtime, is printed rather than rethrown, so main
        // returns normally.
        try {
            MWMCR mcr = PellaLorMCRFactory.newInstance();
            mcr.runMain( sPellaLorSignature, args);
            mcr.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Disposes of all outstanding MatlabFunc instances.
     * 
     * All resources used by outstanding MatlabFunc instances are released.
     */
    public static void disposeAllInstances()
    {
        // Holding the class lock keeps other threads out; each dispose removes its instance, so the
        // sweep runs over a copy of the set.
        synchronized(MatlabFunc.class) {
            for (Disposable disposable : sInstances.toArray(new Disposable[0])) {
                disposable.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Calls the MATLAB function PellaLor.
     * 
     * @param nargout Number of outputs to return.
     * @param rhs     Inputs passed to the MATLAB function.
     * 
     * @return An array holding the values returned by the MATLAB function.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public void PellaLor(List pellaLorLhs, List pellaLorRhs) throws MWException {
        // The lhs list receives the outputs; both lists go to the runtime unchanged.
        fMCR.invoke(pellaLorLhs, pellaLorRhs, sPellaLorSignature);
    }

    /**
     * Arrays.asList views the caller's arrays directly, so outputs land in
     * pellaLorLhs itself.
     */
    public void PellaLor(Object[] pellaLorLhs, Object[] pellaLorRhs) throws MWException {
        fMCR.invoke(Arrays.asList(pellaLorLhs), Arrays.asList(pellaLorRhs), sPellaLorSignature);
    }
    
    /**
     * The signature allows at most 1 output and 4 inputs; a negative nargout throws
     * NegativeArraySizeException before any call.
     */
    public Object[] PellaLor(int nargout, Object... rhs) throws MWException {
        Object[] lhs = new Object[nargout];
        // Outputs are written into lhs through the list view, so the returned array holds them.
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sPellaLorSignature), sPellaLorSignature);
        return lhs;
    }

    // Function PellaLor signatures.
    private static final MWFunctionSignature sPellaLorSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "PellaLor",
                                /* max inputs = */ 4,
                                /* takes varargin = */ false);
}
