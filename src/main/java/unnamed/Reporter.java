/*
 * Hands a report to its sink.
 */
package unnamed;

public final class Reporter {
    public final ReportSink sink;

    public Reporter(ReportSink sink) {
        this.sink = sink;
    }
}
