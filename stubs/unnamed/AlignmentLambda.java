// Stand-in for the alignment function of Arrangement.spacedBy; unused here.
package unnamed;

public final class AlignmentLambda {
    public AlignmentLambda(byte selector) {
    }
}
