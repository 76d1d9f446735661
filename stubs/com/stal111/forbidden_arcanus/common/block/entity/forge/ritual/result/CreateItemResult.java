// Stand-in for the target mod's ritual result that creates an item.
package com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.result;

public record CreateItemResult(String item) {
}
