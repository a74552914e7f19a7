// Stand-in for the MATLAB Runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/** Runtime of one component: runs each call of its MATLAB functions in octave-cli. */
public class MWMCR implements Disposable {
    /** Folder holding the component's MATLAB files; null once disposed. */
    private String fFolder;

    private MWMCR(String folder) {
        fFolder = folder;
    }

    /** Finds the component's folder in the options, or extracts its MATLAB file to one. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
            String componentName, String componentId, int[] version) throws MWException {
        Object source = options.getCtfSource();
        if (source instanceof MWCtfDirectorySource directory) {
            return new MWMCR(directory.getPath());
        }
        File folder = options.getExtractLocation().getFolder(componentId);
        String file = componentName + ".m";
        try (InputStream in = ((MWCtfClassLoaderSource) source).getSourceClass().getResourceAsStream(file)) {
            Files.createDirectories(folder.toPath());
            Files.copy(in, new File(folder, file).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
        return new MWMCR(folder.getPath());
    }

    /** @return The inputs as the List that invoke takes. */
    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    /** Calls the function, setting each of its lhs.size() outputs into lhs as a double[]. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        String code = call(signature, rhs) + ";";
        String outputs = "";
        for (int i = 0; i < lhs.size(); i++) {
            outputs += ",o" + i;
            code += " fprintf('%.17g ', o" + i + "); disp('');";
        }
        if (!lhs.isEmpty()) {
            code = "[" + outputs.substring(1) + "] = " + code;
        }
        // Each output is one line; -1 keeps an empty output's line, and the last element follows
        // the final newline.
        String[] lines = run(code).split("\n", -1);
        for (int i = 0; i < lhs.size(); i++) {
            String line = lines[lines.length - 1 - lhs.size() + i].trim();
            lhs.set(i, line.isEmpty() ? new double[0]
                    : Arrays.stream(line.split(" ")).mapToDouble(Double::parseDouble).toArray());
        }
    }

    /** Calls the function as a standalone program does and prints what Octave displays. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        System.out.print(run(call(signature, Arrays.asList(args))));
    }

    /** Releases the runtime; a call after this throws MWException. */
    public void dispose() {
        fFolder = null;
    }

    private static String call(MWFunctionSignature signature, List rhs) {
        String args = "";
        for (Object value : rhs) {
            args += "," + toOctave(value);
        }
        return signature.fName + "(" + args.replaceFirst(",", "") + ")";
    }

    private static String toOctave(Object value) {
        if (value instanceof double[] array) {
            return Arrays.toString(array);
        }
        if (value instanceof String text) {
            return "'" + text.replace("'", "''") + "'";
        }
        return value instanceof Boolean b ? (b ? "1" : "0") : String.valueOf(value);
    }

    private String run(String code) throws MWException {
        if (fFolder == null) {
            throw new MWException("The runtime has been disposed");
        }
        try {
            Process octave = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--eval",
                    "addpath(" + toOctave(fFolder) + "); " + code).start();
            String out = new String(octave.getInputStream().readAllBytes());
            String err = new String(octave.getErrorStream().readAllBytes());
            if (octave.waitFor() != 0) {
                throw new MWException(err.trim());
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }
}
