/*
 * Runs Blosum2.main end to end in a temporary folder and checks the lines it writes to
 * BlosumOutput.csv for a named input file, the default input.csv and a missing file, then checks
 * Blosum distances for symmetry.
 */
package blosum2;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Blosum2Test {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private List<String> run(String... args) throws Exception {
        // Main is expected to find input.csv and write its output relative to user.dir, so the
        // temporary folder is set there before each run.
        System.setProperty("user.dir", dir.getRoot().getPath());
        Blosum2.main(args);
        return Files.readAllLines(new File(dir.getRoot(), "BlosumOutput.csv").toPath());
    }

    @Test
    public void scoresFileGivenAsArgument() throws Exception {
        File in = dir.newFile("seqs.csv");
        Files.writeString(in.toPath(), "ACD\nacd\nAC\nWWW\n");
        // 4+9+6; AC skipped; -3-2-4.
        assertEquals(List.of("19", "-9"), run(in.getPath()));
    }

    @Test
    public void scoresInputCsvWithoutArgument() throws Exception {
        Files.writeString(dir.newFile("input.csv").toPath(), "HK\nYR\n");
        // 2+2.
        assertEquals(List.of("4"), run());
    }

    @Test
    public void missingInputLeavesEmptyOutput() throws Exception {
        // Files.readAllLines throws if the file is absent, so this also requires main to create an
        // empty output file.
        assertEquals(List.of(), run(dir.getRoot() + "/none.csv"));
    }

    @Test
    public void matrixIsSymmetric(){
        String symbols = "ARNDCQEGHILKMFPSTWYVBZX*";
        for (char a : symbols.toCharArray()){
            for (char b : symbols.toCharArray()){
                // Every ordered pair from the symbol set is checked, including each symbol against
                // itself.
                assertEquals(new Blosum().getDistance(a, b), new Blosum().getDistance(b, a));
            }
        }
    }
}
