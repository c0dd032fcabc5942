/*
 * Wraps deleting one stored event in a no-argument function object, so the delete runs only when a
 * caller invokes it.
 */
package e.a.a.a.events

import com.eltenix.analytics.internal.services.ReportService
import com.eltenix.analytics.internal.storage.EventParam
import sdk.analytics.core.impl.domain.model.events.Event
import sdk.analytics.core.impl.storage.query.Param
import sdk.analytics.core.impl.storage.query.RowLimit

internal class DeleteEventAction(
    private val reportService: ReportService,
    private val event: Event
) : () -> Unit {

    // Removes the stored row whose "_id" matches this event's id.
    override fun invoke() {
        val eventParam = EventParam("_id", Param.IdValue(event.id))
        // The event and its id filter each go in as single-element lists, alongside
        // RowLimit.JEST_ONE.
        reportService.b.delete(listOf(event), listOf(eventParam), RowLimit.JEST_ONE)
    }
}
