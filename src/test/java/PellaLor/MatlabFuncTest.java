/*
 * Exercises the PellaLor entry points, constructors, main and disposal of MatlabFunc against one
 * fixed set of inputs whose expected output is 12.5. The sp helper makes the varargs call and
 * reads the first number of the first output. runMain captures everything main prints on both
 * streams. Error cases check that failures surface as MWException and that disposed instances
 * refuse further calls.
 */
package PellaLor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class MatlabFuncTest {
    /**
     * The leading 1 requests one output, and element 0 of the returned array holds it as a
     * double[].
     */
    private static double sp(MatlabFunc func) throws MWException {
        return ((double[]) func.PellaLor(1, 50, 0.5, 100, 1)[0])[0];
    }

    private static String runMain(String... args) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Both streams write to one buffer, so the returned text holds results and error messages
        // alike.
        System.setOut(new PrintStream(bytes, true));
        System.setErr(new PrintStream(bytes, true));
        MatlabFunc.main(args);
        System.setOut(out);
        System.setErr(err);
        return bytes.toString();
    }

    @Test
    public void varargsCall() throws MWException {
        assertEquals(12.5, sp(new MatlabFunc()), 1e-9);
    }

    @Test
    public void arrayCallFillsCallersArray() throws MWException {
        Object[] lhs = new Object[1];
        // In the array form, lhs.length sets how many outputs are filled in place, and the
        // two-element first input yields one result per element.
        new MatlabFunc().PellaLor(lhs, new Object[] {new double[] {10, 50}, 0.5, 100, 2});
        assertArrayEquals(new double[] {2.475, 9.375}, (double[]) lhs[0], 1e-9);
    }

    @Test
    public void listCall() throws MWException {
        // Arrays.asList gives a fixed-size list that still supports set, which the call uses to
        // write outputs back.
        List lhs = Arrays.asList(new Object[1]);
        new MatlabFunc().PellaLor(lhs, Arrays.asList(50, 0.5, 100, 1));
        assertArrayEquals(new double[] {12.5}, (double[]) lhs.get(0), 1e-9);
    }

    @Test
    public void pathConstructor() throws MWException {
        assertEquals(12.5, sp(new MatlabFunc("src/main/resources/PellaLor")), 1e-9);
    }

    @Test
    public void optionsConstructorWithoutSource() throws MWException {
        MWComponentOptions options = new MWComponentOptions();
        assertEquals(12.5, sp(new MatlabFunc(options)), 1e-9);
        // The constructor must leave the caller's options object without a source.
        assertNull(options.getCtfSource());
    }

    @Test
    public void mainPrintsResult() {
        // main takes the inputs as strings and prints what Octave displays.
        assertTrue(runMain("50", "0.5", "100", "1").contains("ans = 12.5"));
    }

    @Test
    public void errorsThrow() throws MWException {
        MatlabFunc func = new MatlabFunc();
        assertThrows(MWException.class, () -> func.PellaLor(1, 50, 0.5, 100, 1, 2));
        assertThrows(MWException.class, () -> func.PellaLor(2, 50, 0.5, 100, 1));
        // A negative output count fails with NegativeArraySizeException, not MWException.
        assertThrows(NegativeArraySizeException.class, () -> func.PellaLor(-1, 50));
        func.dispose();
        assertThrows(MWException.class, () -> sp(func));
        // main prints the error instead of throwing when one input is missing.
        assertTrue(runMain("50", "0.5", "100").contains("MWException: error: 'p' undefined"));
    }

    @Test
    public void disposeAllInstancesDisposesEach() throws MWException {
        MatlabFunc first = new MatlabFunc();
        MatlabFunc second = new MatlabFunc();
        // One static call must dispose every instance created so far.
        MatlabFunc.disposeAllInstances();
        assertThrows(MWException.class, () -> sp(first));
        assertThrows(MWException.class, () -> sp(second));
    }
}
