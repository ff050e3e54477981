/*
 * Scores each sequence line against the first line of a text file, one position at a time, and
 * writes one total per compared line to BlosumOutput.csv in the working directory. Both the first
 * line and each later line are upper-cased before comparison, and each per-position score comes
 * from blosum.getDistance.
 */
package blosum2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Scanner;

public final class Blosum2 {

    public static void main(String[] args){
        Blosum blosum = new Blosum();
        String filePath;
        String cwd = System.getProperty("user.dir");
        if (args.length > 0){
            filePath = args[0];
            System.out.println("it went via the args method");
        }
        else{
            // With no argument, the input is read from input.csv in the working directory.
            filePath = cwd + File.separator + "input.csv";
            System.out.println("it went via the original method");
        }
        File f;
        PrintWriter printer = null;
        
        try{
            f = new File(filePath);
            System.out.println(filePath);
            String outFilePath = cwd + File.separator + "BlosumOutput.csv";
            // The output file is created or emptied before the input is opened, so a missing input
            // still leaves an empty output file.
            printer = new PrintWriter(outFilePath, "UTF-8");
            System.out.println(outFilePath);
            Scanner scan = new Scanner(f);

            // An empty input file gives an empty master sequence, and the loop then has no lines
            // to read.
            String masterSeq = scan.hasNextLine() ? scan.nextLine() : "";
            masterSeq = masterSeq.toUpperCase();
            char[] masterSeqArray = masterSeq.toCharArray();

            while (scan.hasNextLine()){
                String line = scan.nextLine();
                line = line.toUpperCase();
                char[] lineArray = line.toCharArray();
                int totalDist = 0;
                // A line of different length writes no output line, so output rows stop matching
                // input rows one to one.
                if (masterSeq.length() != line.length()){
                    System.out.println("Sequence " + line + " doesn\'t have the same length as the master sequence");
                }else{
                    for (int i = 0; i < masterSeq.length(); i++){
                        // For a three-letter master, the total is the sum of three scores, one for
                        // each aligned character pair.
                        totalDist = totalDist + blosum.getDistance(lineArray[i], masterSeqArray[i]);
                    }
                    printer.println(totalDist);
                }
            }
            scan.close();
            printer.close();
        }catch(FileNotFoundException ex){
            System.out.println("Unable to open file");
            // The printer is still null here when the output file itself could not be opened.
            if (printer != null){
                printer.close();
            }
        }catch(IOException ex){
            System.out.println("Error reading file");
        }
    }
}
