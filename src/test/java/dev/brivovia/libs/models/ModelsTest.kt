/*
 * Tests GenericRepositoryMock, the repo property delegate, paginated results, and the helpers for
 * nullable lists and null checks. The repository is an in-memory map. save replaces by key and
 * returns the stored value, getById throws ObjectNotFoundException for absent keys, and values
 * reflects later changes. Paging slices the filtered matches by a zero-based page and a limit,
 * while total counts all matches. The list helpers skip null arguments and return null when every
 * argument is null.
 */
package dev.brivovia.libs.models

import dev.brivovia.libs.errors.ObjectNotFoundException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertSame

class ModelsTest {
    private data class Item(val id: Int, val name: String)

    private class Store {
        /**
         * The lambda supplies the initial map, and the repository name defaults to the property
         * name.
         */
        val items by repo<Int, Item> { mapOf(1 to Item(1, "one")) }
        val named by repo<Int, Item>(name = "custom")
    }

    @Test
    fun `repository saves, replaces, finds, lists, deletes and shows live values`() {
        val repo = GenericRepositoryMock<Int, Item>("items", mapOf(1 to Item(1, "one")))
        repo.save(2, Item(2, "two"))
        assertEquals(Item(3, "three"), repo.save(1, Item(3, "three")))
        assertEquals(Item(3, "three"), repo.getById(1))
        assertEquals(listOf(Item(2, "two")), repo.getList { it.name == "two" })
        val values = repo.values
        repo.delete(1)
        // The list taken before delete already lacks key 1, so values is a live view and not a
        // snapshot.
        assertEquals(listOf(Item(2, "two")), values.toList())
        val error = assertFailsWith<ObjectNotFoundException> { repo.getById(1) }
        assertEquals("<42e68bb4> Repo items: object not found by 1", error.message)
    }

    @Test
    fun `paginated list without pagination holds every match`() {
        val repo = GenericRepositoryMock("numbers", (1..5).associateWith { it })
        val all = repo.getPaginatedList { it % 2 == 1 }
        assertEquals(listOf(1, 3, 5), all.list)
        // Without a Pagination, limit equals the match count, 3 here, and page is 0.
        assertEquals(listOf(3, 3, 0), listOf(all.total, all.limit, all.page))
    }

    @Test
    fun `a page holds at most limit items`() {
        val repo = GenericRepositoryMock("numbers", (1..5).associateWith { it })
        // Five items with limit 2 split into pages 0 to 2, of sizes 2, 2 and 1; page 3 lies past
        // the end and is empty but still reports total 5.
        val pages = (0..3).map { repo.getPaginatedList(Pagination(page = it, limit = 2)) { true } }
        assertEquals(listOf(2, 2, 1, 0), pages.map { it.list.size })
        assertEquals(listOf(3, 4), pages[1].list)
        assertEquals(listOf(5, 2, 3), listOf(pages[3].total, pages[3].limit, pages[3].page))
        // Total counts the filtered matches, the odd numbers 1, 3 and 5, and not the five stored
        // items or the page size.
        assertEquals(3, repo.getPaginatedList(Pagination(page = 0, limit = 2)) { it % 2 == 1 }.total)
    }

    @Test
    fun `repo delegate is named after the property and built once`() {
        val store = Store()
        assertEquals("items", store.items.name)
        assertEquals("custom", store.named.name)
        assertEquals(Item(1, "one"), store.items.getById(1))
        store.items.save(2, Item(2, "two"))
        // Each access returns the same instance, so an item saved through one access shows up in
        // the next.
        assertSame(store.items, store.items)
        assertEquals(2, store.items.values.size)
    }

    @Test
    fun `paged results carry and print their fields`() {
        val page = PaginatedResult(total = 7, limit = 2, page = 1, list = listOf("c", "d"))
        assertEquals("PaginatedResult(total=7,limit=2,page=1,list=[c, d])", page.toString())
        val ordered = OrderedPaginatedResult(listOf("name"), total = 7, limit = 2, page = 1, list = listOf("c", "d"))
        assertEquals(listOf("name"), ordered.ordering)
        assertEquals(listOf("c", "d"), ordered.list)
        assertEquals("OrderedPaginatedResult(ordering=[name],total=7,limit=2,page=1,list=[c, d])", ordered.toString())
    }

    @Test
    fun `nullable lists intersect and merge, skipping nulls`() {
        assertEquals(listOf(2, 3), intersectNullableLists(listOf(1, 2, 3), null, listOf(2, 3, 4)))
        assertEquals(listOf(1, 2, 3, 4), mergeNullableLists(listOf(1, 2), null, listOf(2, 3, 1, 4)))
        // Disjoint lists and an empty list both intersect to an empty list, which is distinct from
        // null.
        assertEquals(emptyList(), intersectNullableLists(listOf(1), listOf(2), listOf(1)))
        assertEquals(emptyList(), intersectNullableLists(listOf(1, 2), emptyList(), listOf(1)))
        assertNull(intersectNullableLists<Int>(null, null))
        assertNull(mergeNullableLists<Int>(null, null))
        assertEquals(emptyList(), intersectNullableLists(null, emptyList<Int>()))
        assertEquals(emptyList(), mergeNullableLists(null, emptyList<Int>()))
    }

    @Test
    fun `applyNotNull and ifNotNull run the block only for a non-null value`() {
        val applied = StringBuilder("a").applyNotNull("b") { append(it) }.applyNotNull(null as String?) { append(it) }
        assertEquals("ab", applied.toString())
        val checked = StringBuilder("a").ifNotNull(1) { append(it) }.ifNotNull(null as Int?) { append(it) }
        assertEquals("a1", checked.toString())
    }
}
