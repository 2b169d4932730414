/*
 * Holds seventeen constant melodies, each a String array of solfège tokens such as do1, re, mi,
 * fa, so, la, si and do2, with "gap" marking a break between phrases. Nothing here plays or checks
 * them; callers read a sequence by name and step through it token by token. Lengths differ a lot,
 * from 29 tokens up to far longer arrays, and some end on a gap while most end on a note.
 */
package com.daltelio.game_learning_kids;

/**
 * Holds no methods; each array is reached as NoteSequences.noteSequenceN, or unqualified from a
 * class implementing it.
 */
public interface NoteSequences {
    /**
     * 47 tokens: six phrases of seven notes split by five gaps, with no trailing gap. The final
     * modifier fixes only the array reference, so an element written by any caller would be seen
     * by every other user.
     */
    public static final String[] noteSequence1 = {"do1", "do1", "so", "so", "la", "la", "so", "gap", "fa", "fa", "mi", "mi", "re", "re", "do1", "gap", "so", "so", "fa", "fa", "mi", "mi", "re", "gap", "so", "so", "fa", "fa", "mi", "mi", "re", "gap", "do1", "do1", "so", "so", "la", "la", "so", "gap", "fa", "fa", "mi", "mi", "re", "re", "do1"};
    /**
     * Phrases here are often short; for example "fa", "gap", "mi" leaves a single note between
     * gaps.
     */
    public static final String[] noteSequence2 = {"do1", "do1", "so", "so", "gap", "la", "si", "do1", "la", "so", "gap", "fa", "fa", "mi", "mi", "gap", "re", "re", "do1", "gap", "so", "so", "la", "fa", "fa", "gap", "fa", "gap", "mi", "mi", "fa", "re", "gap", "re", "gap", "so", "so", "la", "fa", "so", "fa", "gap", "so", "mi", "mi", "fa", "re", "gap", "do1", "do1", "so", "so", "gap", "la", "si", "do1", "la", "so", "gap", "fa", "fa", "mi", "mi", "gap", "re", "re", "do1"};
    /**
     * Starts with a pickup of si, so, la, si before two do2, and ends on a gap, so a reader
     * stepping to the end finishes on a break rather than a note.
     */
    public static final String[] noteSequence3 = {"si", "so", "la", "si", "do2", "do2", "gap", "so", "do2", "do2", "so", "so", "la", "la", "so", "so", "do2", "do2", "re", "re", "mi", "do2", "gap", "mi", "mi", "fa", "fa", "fa", "gap", "re", "re", "mi", "mi", "mi", "gap", "do2", "do2", "re", "re", "re", "gap", "do2", "si", "so", "la", "si", "do2", "do2", "gap"};
    /**
     * Climbs in steps from do1 up to do2 across its phrases and ends with two notes after the
     * final do2 run.
     */
    public static final String[] noteSequence4 = {"do1", "re", "mi", "do1", "mi", "do1", "mi", "gap", "re", "mi", "fa", "fa", "mi", "re", "fa", "gap", "mi", "fa", "so", "mi", "so", "mi", "so", "gap", "fa", "so", "la", "la", "so", "fa", "la", "gap", "so", "do1", "re", "mi", "fa", "so", "la", "gap", "la", "re", "mi", "fa", "so", "la", "si", "gap", "si", "mi", "fa", "so", "la", "si", "do2", "gap", "si", "la", "la", "fa", "si", "so", "do2", "gap", "do1", "re", "mi", "fa", "so", "la", "si", "do2", "so", "do2"};
    /**
     * 29 tokens in four phrases, each closed by a gap, so the last element is "gap"; its third
     * phrase jumps from do1 to do2.
     */
    public static final String[] noteSequence5 = {"do1", "do1", "re", "do1", "fa", "mi", "gap", "do1", "do1", "re", "do1", "so", "fa", "gap", "do1", "do1", "do2", "la", "fa", "mi", "re", "gap", "la", "la", "la", "fa", "so", "fa", "gap"};
    /**
     * Two matching halves split by gaps, using only re, si, do1, la and so; do2 never occurs.
     */
    public static final String[] noteSequence6 = {"re", "si", "si", "si", "si", "do1", "si", "la", "la", "gap", "re", "re", "la", "la", "la", "si", "la", "la", "so", "so", "gap", "re", "si", "si", "si", "do1", "si", "la", "la", "gap", "re", "re", "la", "la", "la", "si", "la", "la", "so", "so"};
    /**
     * Among the longest arrays, with runs of six identical tokens such as six "do2" and six "re"
     * in a row; the second half repeats the first with small changes near the end.
     */
    public static final String[] noteSequence7 = {"so", "so", "do2", "do2", "do2", "do2", "do2", "do2", "si", "do2", "re", "gap", "so", "so", "re", "re", "re", "re", "re", "re", "do2", "re", "mi", "gap", "do2", "do2", "fa", "fa", "fa", "fa", "la", "la", "fa", "fa", "mi", "gap", "mi", "mi", "re", "do2", "do2", "gap", "mi", "mi", "re", "re", "re", "do2", "si", "do2", "re", "si", "do2", "gap", "so", "so", "do2", "do2", "do2", "do2", "do2", "do2", "si", "do2", "re", "gap", "so", "so", "re", "re", "re", "re", "re", "re", "do2", "re", "mi", "gap", "do2", "do2", "fa", "fa", "fa", "fa", "la", "la", "fa", "fa", "mi", "gap", "mi", "mi", "re", "do2", "do2", "gap", "mi", "mi", "re", "re", "do2", "si", "do2", "re", "si", "do2"};
    /**
     * Single notes framed by gaps appear twice, "gap", "mi", "gap" and "gap", "so", "gap".
     */
    public static final String[] noteSequence8 = {"so", "do1", "do1", "do1", "re", "mi", "mi", "gap", "mi", "re", "do1", "re", "mi", "do1", "gap", "mi", "mi", "fa", "so", "gap", "so", "fa", "mi", "fa", "so", "mi", "gap", "do1", "do1", "re", "mi", "gap", "mi", "gap", "re", "do1", "re", "mi", "do1", "gap", "so", "gap", "so", "do1", "do1", "do1", "re", "mi", "mi", "gap", "mi", "re", "do1", "re", "mi", "do1"};
    /**
     * Opens with two groups of three "mi", each followed by a gap, and holds a run of five "fa".
     */
    public static final String[] noteSequence9 = {"mi", "mi", "mi", "gap", "mi", "mi", "mi", "gap", "mi", "so", "do1", "re", "mi", "gap", "fa", "fa", "fa", "fa", "fa", "mi", "mi", "mi", "mi", "re", "re", "mi", "re", "gap", "so", "gap", "mi", "mi", "mi", "gap", "mi", "mi", "mi", "gap", "mi", "so", "do1", "re", "mi", "gap", "fa", "fa", "fa", "fa", "fa", "mi", "mi", "gap", "mi", "mi", "so", "so", "fa", "re", "do1"};
    /**
     * Short phrases of one note between gaps occur, such as "gap", "re", "gap", "so", "gap".
     */
    public static final String[] noteSequence10 = {"so", "la", "so", "fa", "mi", "fa", "so", "gap", "re", "mi", "fa", "gap", "mi", "fa", "so", "gap", "so", "la", "so", "fa", "mi", "fa", "so", "gap", "re", "gap", "so", "gap", "mi", "do1", "gap", "so", "la", "so", "fa", "fa", "so", "gap", "re", "mi", "fa", "gap", "mi", "fa", "so", "so", "la", "so", "fa", "mi", "fa", "so", "gap", "re", "so", "mi", "do1"};
    /**
     * 30 tokens: phrases of seven, three, three, seven and six notes split by four gaps.
     */
    public static final String[] noteSequence11 = {"mi", "re", "do1", "re", "mi", "mi", "mi", "gap", "re", "re", "re", "gap", "mi", "so", "so", "gap", "mi", "re", "do1", "re", "mi", "mi", "mi", "gap", "mi", "re", "re", "mi", "re", "do1"};
    /**
     * Holds a run of six consecutive "do1" inside a section made only of do1 groups and gaps.
     */
    public static final String[] noteSequence12 = {"do1", "do1", "do1", "so", "la", "la", "so", "gap", "mi", "mi", "re", "re", "do1", "gap", "so", "do1", "do1", "do1", "so", "la", "la", "so", "gap", "mi", "mi", "re", "re", "do1", "gap", "so", "so", "do1", "do1", "do1", "so", "so", "do1", "do1", "do1", "gap", "do1", "do1", "do1", "gap", "do1", "do1", "do1", "gap", "do1", "do1", "do1", "do1", "do1", "do1", "gap", "do1", "do1", "do1", "so", "la", "la", "so", "gap", "mi", "mi", "re", "re", "do1"};
    /**
     * Built almost entirely from do1, re, mi and fa, with a single run of three "fa".
     */
    public static final String[] noteSequence13 = {"mi", "mi", "re", "re", "gap", "fa", "mi", "re", "do1", "re", "do1", "mi", "re", "do1", "gap", "mi", "mi", "re", "re", "gap", "mi", "fa", "fa", "fa", "mi", "re", "do1", "gap", "do1", "do1", "re", "mi", "re", "do1", "gap", "fa", "mi", "re", "do1", "re", "do1", "mi", "re", "do1"};
    /**
     * Each of its three gaps follows a phrase ending on si, so or la, and the array closes on do1.
     */
    public static final String[] noteSequence14 = {"mi", "so", "mi", "re", "do1", "mi", "so", "do1", "si", "gap", "fa", "so", "fa", "mi", "re", "re", "do1", "la", "so", "gap", "mi", "so", "mi", "re", "do1", "mi", "so", "do1", "si", "la", "gap", "so", "do1", "fa", "mi", "do1", "re", "la", "si", "do1"};
    /**
     * 30 tokens; its third phrase is four groups of three repeated notes, do2, so, mi and do1.
     */
    public static final String[] noteSequence15 = {"do1", "do1", "do1", "re", "mi", "gap", "mi", "re", "mi", "fa", "so", "gap", "do2", "do2", "do2", "so", "so", "so", "mi", "mi", "mi", "do1", "do1", "do1", "gap", "so", "fa", "mi", "re", "do1"};
    /**
     * Token for token identical to noteSequence1, so a change to one does not affect the other.
     */
    public static final String[] noteSequence16 = {"do1", "do1", "so", "so", "la", "la", "so", "gap", "fa", "fa", "mi", "mi", "re", "re", "do1", "gap", "so", "so", "fa", "fa", "mi", "mi", "re", "gap", "so", "so", "fa", "fa", "mi", "mi", "re", "gap", "do1", "do1", "so", "so", "la", "la", "so", "gap", "fa", "fa", "mi", "mi", "re", "re", "do1"};
    /**
     * Among the longest arrays, repeating its first long section with gaps placed differently and
     * ending on two "do2".
     */
    public static final String[] noteSequence17 = {"do2", "do2", "re", "mi", "do2", "mi", "re", "so", "do2", "do2", "re", "mi", "do2", "si", "gap", "do2", "do2", "re", "mi", "fa", "mi", "re", "do2", "si", "so", "la", "si", "do2", "do2", "gap", "la", "si", "la", "so", "la", "si", "do2", "so", "la", "so", "fa", "mi", "so", "gap", "la", "si", "la", "so", "la", "si", "do2", "la", "so", "do2", "si", "re", "gap", "do2", "do2", "do2", "do2", "re", "mi", "do2", "mi", "re", "so", "do2", "do2", "re", "mi", "gap", "do2", "si", "gap", "do2", "do2", "re", "mi", "fa", "mi", "re", "do2", "si", "so", "la", "si", "gap", "do2", "do2", "gap", "la", "si", "la", "so", "la", "si", "do2", "so", "la", "so", "fa", "mi", "so", "gap", "la", "si", "la", "so", "la", "si", "do2", "la", "so", "do2", "si", "re", "gap", "do2", "do2"};
}
